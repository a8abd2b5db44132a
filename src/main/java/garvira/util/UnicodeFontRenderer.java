package garvira.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

/**
 * Draws text in one of the computer's fonts through AWT: the text is rendered into an image, which
 * is drawn as a textured quad at half size (so a 14 pt font suits the scaled GUI). A font the
 * computer lacks falls back as AWT does.
 */
public class UnicodeFontRenderer {
    private final Font font;
    private final FontMetrics metrics;

    private UnicodeFontRenderer(Font font) {
        this.font = font;
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        this.metrics = graphics.getFontMetrics(font);
        graphics.dispose();
    }

    public static UnicodeFontRenderer getFontOnPC(String name, int size) {
        return new UnicodeFontRenderer(new Font(name, Font.PLAIN, size));
    }

    private int getStringWidth(String text) {
        return text == null ? 0 : this.metrics.stringWidth(text);
    }

    /**
     * Returns the x where the text ends; null text draws nothing.
     */
    public int drawString(String text, int x, int y, int color) {
        int width = this.getStringWidth(text);
        if (width == 0) {
            return x;
        }
        BufferedImage image = new BufferedImage(width, this.metrics.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setFont(this.font);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, 0, this.metrics.getAscent());
        graphics.dispose();
        int height = image.getHeight();
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
        for (int argb : image.getRGB(0, 0, width, height, null, 0, width)) {
            pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
        }
        pixels.flip();
        int texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0);
        GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1);
        GL11.glVertex2f(x, y + height / 2.0F);
        GL11.glTexCoord2f(1, 1);
        GL11.glVertex2f(x + width / 2.0F, y + height / 2.0F);
        GL11.glTexCoord2f(1, 0);
        GL11.glVertex2f(x + width / 2.0F, y);
        GL11.glEnd();
        GL11.glDeleteTextures(texture);
        return x + width / 2;
    }
}
