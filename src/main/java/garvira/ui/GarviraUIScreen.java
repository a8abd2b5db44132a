package garvira.ui;

import net.minecraft.client.gui.GuiScreen;

import garvira.noftication.NotificationManager;

/**
 * The base of the client's own screens: over whatever a screen draws, it shows the current
 * notification.
 */
public class GarviraUIScreen extends GuiScreen {
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        NotificationManager.render();
    }
}
