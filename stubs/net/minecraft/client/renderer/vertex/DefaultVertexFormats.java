// Stand-in for the game's DefaultVertexFormats: the vertex layouts the code names.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat POSITION_TEX = new VertexFormat();
}
