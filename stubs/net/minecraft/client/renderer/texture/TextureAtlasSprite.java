// Stand-in for the game's TextureAtlasSprite: a named sprite of the block atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    public TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }
}
