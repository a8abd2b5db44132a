/*
 * Builds a minimal texture in its constructor by creating an image through ShadersTex and
 * uploading it with three fixed setting values computed at class load.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture
{
     private static int[] settingValues;

     static {
          initSettingValues();
     }
     
     public DefaultTexture() {
          // Loads immediately with a null resource manager, which loadTexture never reads.
          this.loadTexture(null);
     }
     
     @Override
     public void loadTexture(final IResourceManager resourceManager) {
          final int[] image = ShadersTex.createAIntImage(DefaultTexture.settingValues[0], DefaultTexture.settingValues[1]);
          // Uploads to this texture's multi-texture id as 1 by 1 pixels; both flags are false
          // because settingValues[2] is 0.
          ShadersTex.setupTexture(this.getMultiTexID(), image, DefaultTexture.settingValues[0], DefaultTexture.settingValues[0], DefaultTexture.settingValues[2] != 0, DefaultTexture.settingValues[2] != 0);
     }
     
     private static void initSettingValues() {
          (DefaultTexture.settingValues = new int[3])[0] = " ".length();
          DefaultTexture.settingValues[1] = -" ".length();
          // Traced: 165 ^ 185 = 28; the right side is 28 ^ -1 = ~28; 28 & ~28 = 0. So [0] = 1, [1]
          // = -1, [2] = 0.
          DefaultTexture.settingValues[2] = (63 + 51 - 11 + 62 ^ 93 + 134 - 57 + 15) & (0x2e ^ 0x6b ^ (0x49 ^ 0x10) ^ -" ".length());
     }
}
