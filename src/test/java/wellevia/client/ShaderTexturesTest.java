/*
 * Checks that building a DefaultTexture uploads, as seen through the fields ShadersTex records, a
 * 1x1 texture whose single pixel is -1 (every ARGB bit set, opaque white), with neither linear
 * filtering nor clamping. It also checks that CustomTexture.toString shows its index, its path and
 * the wrapped texture's GL id.
 */
package wellevia.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShaderTexturesTest {
    @Test
    public void defaultTextureUploadsOneWhitePixelAndCustomTextureDescribesIt() {
        DefaultTexture texture = new DefaultTexture();
        assertSame(texture.getMultiTexID(), ShadersTex.uploadedTex);
        assertArrayEquals(new int[] {-1}, ShadersTex.uploadedData);
        assertEquals(1, ShadersTex.uploadedWidth);
        assertEquals(1, ShadersTex.uploadedHeight);
        assertFalse(ShadersTex.uploadedLinear);
        assertFalse(ShadersTex.uploadedClamp);

        CustomTexture custom = new CustomTexture(3, "shaders/noise.png", texture);
        String text = custom.toString();
        // (?s) lets . span newlines, so the three values only need to appear in this order, with
        // the id last.
        assertTrue(text, text.matches("(?s).*3.*shaders/noise\\.png.*" + texture.getGlTextureId()));
    }
}
