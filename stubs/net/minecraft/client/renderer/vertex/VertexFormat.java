// Stand-in for the game's VertexFormat: the layout of a vertex.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
