/*
 * Stores a HUD position as fractions of the scaled screen and converts it to and from scaled
 * pixels. Each conversion reads a fresh ScaledResolution, so the pixel result follows the window's
 * present size and GUI scale.
 */
package garvira.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/**
 * A HUD position kept as fractions of the scaled screen, so it stays in place when the window is
 * resized.
 */
public class ScreenPosition {
    private double x;
    private double y;

    public ScreenPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static ScreenPosition fromRelativePosition(double x, double y) {
        return new ScreenPosition(x, y);
    }

    public static ScreenPosition fromAbsolute(int x, int y) {
        ScaledResolution res = new ScaledResolution(Minecraft.getMinecraft());
        // The casts to double come before dividing, because integer division would give 0 for
        // every point inside the screen.
        return new ScreenPosition((double) x / res.getScaledWidth(), (double) y / res.getScaledHeight());
    }

    public int getAbsoluteX() {
        // The cast truncates toward zero, so a fraction of 0.499 on a 427-wide scaled screen gives
        // 213, not 213.07.
        return (int) (this.x * new ScaledResolution(Minecraft.getMinecraft()).getScaledWidth());
    }

    public int getAbsoluteY() {
        return (int) (this.y * new ScaledResolution(Minecraft.getMinecraft()).getScaledHeight());
    }

    public double getRelativeX() {
        return this.x;
    }

    public double getRelativeY() {
        return this.y;
    }
}
