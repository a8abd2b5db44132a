/*
 * A screen that hands the feature list to a ScrollListModToggle, which is built anew each time
 * initGui runs, for example after a resize. Drawing, wheel input, clicks and releases go first to
 * the screen's own handling and then to the list.
 */
package garvira.ui.type.feature;

import java.io.IOException;

import garvira.ui.GarviraUIScreen;

/**
 * Lists the HUD features, each with a checkbox that switches it on or off.
 */
public class GuiModToggle extends GarviraUIScreen {
    private ScrollListModToggle scrollList;

    @Override
    public void initGui() {
        this.scrollList = new ScrollListModToggle(this.mc, this);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // The list is drawn before super.drawScreen, so buttons and the current notification
        // appear over it.
        this.scrollList.drawScreen(mouseX, mouseY, partialTicks);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        this.scrollList.handleMouseInput();
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.scrollList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        this.scrollList.mouseReleased(mouseX, mouseY, state);
    }
}
