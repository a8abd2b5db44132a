// Stand-in for the game's TextureMap: the block atlas, which hands out one sprite per name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

public class TextureMap {
    private final Map<String, TextureAtlasSprite> mapUploadedSprites = new HashMap<String, TextureAtlasSprite>();

    public TextureAtlasSprite getAtlasSprite(String iconName) {
        TextureAtlasSprite sprite = this.mapUploadedSprites.get(iconName);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(iconName);
            this.mapUploadedSprites.put(iconName, sprite);
        }
        return sprite;
    }
}
