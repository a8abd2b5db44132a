// Stand-in for the game's GuiOptionSlider: a 150-wide slider for a float option, labelled with its value.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton {
    private final GameSettings.Options options;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, Minecraft.getMinecraft().gameSettings.getKeyBinding(option));
        this.options = option;
    }
}
