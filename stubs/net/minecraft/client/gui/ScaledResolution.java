// Stand-in for the game's ScaledResolution: the GUI scale and scaled size from the display size and the GUI-scale option, as the game computes them.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc) {
        int factor = 1;
        int limit = mc.gameSettings.guiScale == 0 ? 1000 : mc.gameSettings.guiScale;
        while (factor < limit && mc.displayWidth / (factor + 1) >= 320 && mc.displayHeight / (factor + 1) >= 240) {
            ++factor;
        }
        if (mc.isUnicode() && factor % 2 != 0 && factor != 1) {
            --factor;
        }
        this.scaleFactor = factor;
        this.scaledWidth = (int) Math.ceil((double) mc.displayWidth / factor);
        this.scaledHeight = (int) Math.ceil((double) mc.displayHeight / factor);
    }

    public int getScaledWidth() {
        return this.scaledWidth;
    }

    public int getScaledHeight() {
        return this.scaledHeight;
    }

    public int getScaleFactor() {
        return this.scaleFactor;
    }
}
