/*
 * A menu with two buttons. Id 0 opens the feature toggle list, and any other id returns to
 * MainModsMenu. Drawing adds the background beneath the inherited buttons and notification.
 */
package garvira.ui.type.feature;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

import garvira.ui.GarviraUIScreen;

/**
 * The client's settings: the list of HUD features to switch on or off, and back to the mods menu.
 */
public class GuiSettings extends GarviraUIScreen {
    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height / 4 + 48, "Mod Toggles"));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 100, this.height / 4 + 120, I18n.format("gui.done")));
        super.initGui();
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        if (button.id == 0) {
            this.mc.displayGuiScreen(new GuiModToggle());
        } else {
            this.mc.displayGuiScreen(new MainModsMenu());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
