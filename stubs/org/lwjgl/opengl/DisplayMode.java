// Stand-in for LWJGL 2's DisplayMode: a plain value of size, colour depth and refresh rate.
package org.lwjgl.opengl;

/**
 * LWJGL's DisplayMode compares modes by their four values, while equals here is identity.
 */
public final class DisplayMode {
    private final int width, height, bpp, freq;

    public DisplayMode(int width, int height) {
        this(width, height, 0, 0);
    }

    public DisplayMode(int width, int height, int bpp, int freq) {
        this.width = width;
        this.height = height;
        this.bpp = bpp;
        this.freq = freq;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitsPerPixel() {
        return bpp;
    }

    public int getFrequency() {
        return freq;
    }

    @Override
    public String toString() {
        return width + " x " + height + " x " + bpp + " @" + freq + "Hz";
    }
}
