// Stand-in for the game's ITextureObject: a texture known by its OpenGL name.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    int getGlTextureId();
}
