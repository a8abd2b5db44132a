// Stand-in for the game's single-player world list screen.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    protected GuiScreen parentScreen;

    public GuiSelectWorld(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }
}
