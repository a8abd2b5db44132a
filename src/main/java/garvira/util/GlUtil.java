/*
 * Converts GUI rectangles into the window pixels that OpenGL scissoring expects, using a scale
 * factor computed from the window size, the GUI scale setting and the Unicode-font flag. The
 * static initializer fills the int table and takes the Minecraft instance before either method
 * runs.
 */
package garvira.util;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GlUtil {

    private static Minecraft mc;

    /**
     * Besides the limits noted below, slot 0 holds 1 (start and step) and slot 4 holds 2 (parity
     * divisor).
     */
    private static int[] intConstants;

    static {
        initIntConstants();
        mc = Minecraft.getMinecraft();
    }

    /**
     * x, y, x2 and y2 are corners in scaled GUI units, with y growing downward. GL measures from
     * the bottom-left, so the lower edge y2 is flipped against displayHeight. This only sets the
     * box; GL_SCISSOR_TEST must be enabled for it to clip.
     */
    public static void scissor(float x, float y, float x2, float y2) {
        int scaleFactor = getScaleFactor();
        GL11.glScissor((int) (x * scaleFactor),
                (int) (mc.displayHeight - (y2 * scaleFactor)),
                (int) ((x2 - x) * scaleFactor),
                (int) ((y2 - y) * scaleFactor));
    }

    /**
     * Raises the factor from 1 while it stays under the setting and the next factor still leaves
     * at least 320x240 scaled pixels. Example: a 1920x1080 window on auto stops at 4, since 1080/5
     * = 216 < 240. With a Unicode font, an odd factor above 1 drops by one, so 3 becomes 2.
     */
    public static int getScaleFactor() {
        int scaleFactor = intConstants[0];
        boolean isUnicode = mc.isUnicode();
        int guiScale = mc.gameSettings.guiScale;
        if (isZero(guiScale)) {
            guiScale = intConstants[1];
        }
        while (isLessThan(scaleFactor, guiScale) && isGreaterOrEqual(mc.displayWidth / (scaleFactor + intConstants[0]), intConstants[2]) && isGreaterOrEqual(mc.displayHeight / (scaleFactor + intConstants[0]), intConstants[3])) {
            ++scaleFactor;
        }
        if (isNonZero((isUnicode ? 1 : 0)) && isNonZero((scaleFactor % intConstants[4])) && isNotEqual(scaleFactor, intConstants[0])) {
            --scaleFactor;
        }
        return scaleFactor;
    }

    private static boolean isLessThan(int scaleFactor, int i) {
        return scaleFactor < i;
    }

    private static boolean isNotEqual(int scaleFactor, int i) {
        return scaleFactor != i;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isGreaterOrEqual(int i, int displayWidth) {
        return i >= displayWidth;
    }

    private static boolean isZero(int guiScale) {
        return guiScale == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = " ".length();
        // 1000: scale limit used for "auto" GUI scale
        intConstants[1] = (~0x1c04 & 0x1fec);
        // 320 x 240: minimum scaled screen size
        intConstants[2] = (~0x1e95 & 0x1fd5);
        intConstants[3] = 102 + 128 - 113 + 123;
        intConstants[4] = "  ".length();
    }
}
