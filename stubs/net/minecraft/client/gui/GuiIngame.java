// Stand-in for the game's in-game overlay: it holds the chat.
package net.minecraft.client.gui;

public class GuiIngame {
    private final GuiNewChat persistantChatGUI = new GuiNewChat();

    public GuiNewChat getChatGUI() {
        return this.persistantChatGUI;
    }
}
