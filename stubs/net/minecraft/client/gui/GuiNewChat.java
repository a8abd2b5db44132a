// Stand-in for the game's chat: lines that can be printed and deleted by id, and the player's sent-message history.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IChatComponent;

public class GuiNewChat {
    private final List<String> sentMessages = new ArrayList<String>();
    private final List<ChatLine> chatLines = new ArrayList<ChatLine>();

    public void printChatMessage(IChatComponent chatComponent) {
        this.printChatMessageWithOptionalDeletion(chatComponent, 0);
    }

    public void printChatMessageWithOptionalDeletion(IChatComponent chatComponent, int chatLineId) {
        if (chatLineId != 0) {
            this.deleteChatLine(chatLineId);
        }
        // Lines are neither wrapped to the chat width nor limited in number here, whereas the game
        // splits long lines to fit and keeps at most 100.
        this.chatLines.add(0, new ChatLine(chatComponent, chatLineId));
    }

    public void deleteChatLine(int id) {
        for (int i = this.chatLines.size() - 1; i >= 0; --i) {
            if (this.chatLines.get(i).id == id) {
                this.chatLines.remove(i);
            }
        }
    }

    /** The lines shown, newest first. */
    public List<IChatComponent> getChatLines() {
        List<IChatComponent> lines = new ArrayList<IChatComponent>();
        for (ChatLine line : this.chatLines) {
            lines.add(line.component);
        }
        return lines;
    }

    public List<String> getSentMessages() {
        return this.sentMessages;
    }

    public void addToSentMessages(String message) {
        if (this.sentMessages.isEmpty() || !this.sentMessages.get(this.sentMessages.size() - 1).equals(message)) {
            this.sentMessages.add(message);
        }
    }

    private static class ChatLine {
        private final IChatComponent component;
        private final int id;

        ChatLine(IChatComponent component, int id) {
            this.component = component;
            this.id = id;
        }
    }
}
