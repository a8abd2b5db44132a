// Stand-in for the game's TextureManager: remembers the texture last bound; nothing is drawn.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation boundTexture;

    public void bindTexture(ResourceLocation resource) {
        this.boundTexture = resource;
    }
}
