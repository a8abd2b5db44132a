package garvira.feature.type.fps;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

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
        if (this.backgroundEnabled) {
            this.paddingX = 10;
            this.paddingY = 5;
            Gui.drawRect(position.getAbsoluteX() - this.paddingX, position.getAbsoluteY() - this.paddingY, position.getAbsoluteX() + this.getWidth() + this.paddingX, position.getAbsoluteY() + this.font.FONT_HEIGHT + this.paddingY, new Color(0, 0, 0, 150).getRGB());
        }
        if (this.textShadow) {
            this.font.drawStringWithShadow(this.getText(), position.getAbsoluteX(), position.getAbsoluteY(), this.col.getRGB());
        } else {
            this.font.drawString(this.getText(), position.getAbsoluteX(), position.getAbsoluteY(), this.col.getRGB());
        }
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
