// Stand-in for the game's FontRenderer: measures text at a fixed width per character and keeps each string it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public static final int CHAR_WIDTH = 6;
    public int FONT_HEIGHT = 9;
    /** Every string drawn so far, in order. */
    public final List<DrawnString> drawn = new ArrayList<DrawnString>();

    public int drawString(String text, int x, int y, int color) {
        return drawString(text, (float) x, (float) y, color, false);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, x, y, color, true);
    }

    public int drawString(String text, float x, float y, int color, boolean dropShadow) {
        drawn.add(new DrawnString(text, x, y, color));
        return (int) x + getStringWidth(text) + (dropShadow ? 1 : 0);
    }

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    /** One string the renderer was asked to draw. */
    public static class DrawnString {
        public final String text;
        public final float x, y;
        public final int color;

        public DrawnString(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return "\"" + text + "\" at (" + x + ", " + y + ") colour " + String.format("%08X", color);
        }
    }
}
