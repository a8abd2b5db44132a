// Stand-in for the game's GuiYesNo: asks a question with Yes (id 0) and No (id 1) and hands the answer to its callback.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

/**
 * Draws two centred message lines above a Yes button (id 0) and a No button (id 1), and tells the
 * callback whether Yes was pressed, along with the id it was built with.
 */
public class GuiYesNo extends GuiScreen {
    protected GuiYesNoCallback parentScreen;
    protected String messageLine1;
    private final String messageLine2;
    protected int parentButtonClickedId;

    public GuiYesNo(GuiYesNoCallback callback, String line1, String line2, int id) {
        this.parentScreen = callback;
        this.messageLine1 = line1;
        this.messageLine2 = line2;
        this.parentButtonClickedId = id;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, I18n.format("gui.yes")));
        this.buttonList.add(new GuiButton(1, this.width / 2 - 155 + 160, this.height / 6 + 96, 150, 20, I18n.format("gui.no")));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        this.parentScreen.confirmClicked(button.id == 0, this.parentButtonClickedId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRendererObj, this.messageLine1, this.width / 2, 70, 16777215);
        this.drawCenteredString(this.fontRendererObj, this.messageLine2, this.width / 2, 90, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
