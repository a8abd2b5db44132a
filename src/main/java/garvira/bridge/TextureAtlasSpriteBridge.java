/*
 * Empty class serving as the sprite type returned by ItemBridge.getItemSprite.
 */
package garvira.bridge;

public class TextureAtlasSpriteBridge {
}
