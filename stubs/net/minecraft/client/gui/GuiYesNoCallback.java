// Stand-in for the game's GuiYesNoCallback: told the answer of a yes/no screen.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void confirmClicked(boolean result, int id);
}
