// Stand-in for the game's in-game overlay: it holds the chat, and each frame lets the client draw its HUD.
package net.minecraft.client.gui;

import garvira.Garvira;
import garvira.event.impl.RenderEvent;

public class GuiIngame {
    private final GuiNewChat persistantChatGUI = new GuiNewChat();

    public void renderGameOverlay(float partialTicks) {
        Garvira.getInstance.event.post(new RenderEvent());
    }

    public GuiNewChat getChatGUI() {
        return this.persistantChatGUI;
    }
}
