// Stand-in for the game's VertexFormatElement: only its element type is used.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    public static enum EnumType {
        FLOAT,
        UBYTE,
        BYTE,
        USHORT,
        SHORT,
        UINT,
        INT;
    }
}
