/*
 * A toast holding a type, title, message and duration in milliseconds. Its start time stays -1
 * until show() records the clock. isShown is true from then until the duration has passed. render
 * computes an alpha from the elapsed time and draws a dark box with the title in the type's colour
 * and the message in white.
 */
package garvira.noftication;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

/**
 * A toast in the bottom right corner, shown for its seconds; it fades in and out over its first
 * and last quarter second.
 */
public class Notification {
    private final NotificationType type;
    private final String title;
    private final String message;
    private final long length;
    private long start = -1L;

    public Notification(NotificationType type, String title, String message, int seconds) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.length = seconds * 1000L;
    }

    public void show() {
        this.start = System.currentTimeMillis();
    }

    public boolean isShown() {
        return this.start != -1L && System.currentTimeMillis() - this.start <= this.length;
    }

    public void render() {
        long elapsed = System.currentTimeMillis() - this.start;
        // The fade ramps over 250 ms at each end. With a 3000 ms length, elapsed 100 gives 0.4,
        // 1500 gives 1.0 and 2900 gives 0.4. Past the end the value turns negative and is clamped
        // to 0 on the next line.
        double fade = Math.min(1.0D, Math.min(elapsed, this.length - elapsed) / 250.0D);
        int alpha = (int) (Math.max(0.0D, fade) * 255);
        Minecraft mc = Minecraft.getMinecraft();
        FontRenderer font = mc.fontRendererObj;
        ScaledResolution res = new ScaledResolution(mc);
        // The box is as wide as the wider line plus 10, which leaves 5 pixels of padding on each
        // side.
        int width = Math.max(font.getStringWidth(this.title), font.getStringWidth(this.message)) + 10;
        int left = res.getScaledWidth() - width;
        int top = res.getScaledHeight() - 30;
        // The background alpha is scaled to at most 150 of 255: a full fade gives 150, and alpha
        // 102 gives 60.
        Gui.drawRect(left, top, res.getScaledWidth(), res.getScaledHeight(), new Color(0, 0, 0, alpha * 150 / 255).getRGB());
        Color color = this.type.getColor();
        // Text alpha is kept at 4 or more because the game's font renderer draws a colour whose
        // top six bits are all zero as fully opaque. Without this, the text would flash at the
        // ends of the fade.
        font.drawString(this.title, left + 5, top + 5, new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.max(alpha, 4)).getRGB());
        font.drawString(this.message, left + 5, top + 16, new Color(255, 255, 255, Math.max(alpha, 4)).getRGB());
    }
}
