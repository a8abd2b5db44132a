// Stand-in for the game's BlockModelRenderer: only its ambient-occlusion scratch face is used.
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    public static class AmbientOcclusionFace {
    }
}
