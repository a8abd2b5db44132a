// Stand-in for the game's BlockModelRenderer: only its ambient-occlusion scratch face is used.
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    public static class AmbientOcclusionFace {
        public final float[] vertexColorMultiplier = new float[4];
        public final int[] vertexBrightness = new int[4];
    }
}
