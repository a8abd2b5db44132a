// Stand-in for the game's WorldRenderer: a vertex buffer whose vertices go nowhere.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    public void begin(int glMode, VertexFormat format) {
    }

    public WorldRenderer pos(double x, double y, double z) {
        return this;
    }

    public WorldRenderer tex(double u, double v) {
        return this;
    }

    public void endVertex() {
    }
}
