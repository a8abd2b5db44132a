/*
 * A draggable HUD element that draws the game's debug frame counter as text such as "60 FPS". Its
 * width is measured from the same string each time, so the box grows from "9 FPS" to "144 FPS" as
 * digits are added.
 */
package garvira.feature.type.fps;

import net.minecraft.client.Minecraft;

import garvira.feature.FeatureDraggable;
import garvira.util.ScreenPosition;

/**
 * Shows the game's frames per second.
 */
public class ModFPS extends FeatureDraggable {

    public ModFPS() {
        this.name = "FPS";
    }

    private String getText() {
        return Minecraft.getDebugFPS() + " FPS";
    }

    @Override
    public void render(ScreenPosition position) {
        this.drawText(this.getText(), position);
    }

    @Override
    public int getHeight() {
        return this.font.FONT_HEIGHT;
    }

    @Override
    public int getWidth() {
        return this.font.getStringWidth(this.getText());
    }
}
