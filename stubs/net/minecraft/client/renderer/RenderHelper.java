// Stand-in for the game's RenderHelper: item lighting, which draws nothing here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void enableStandardItemLighting() {
    }
}
