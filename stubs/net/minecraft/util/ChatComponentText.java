// Stand-in for the game's ChatComponentText: a plain chat text with siblings; it implements the client's bridge, as the client's game does.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

import garvira.bridge.ChatComponentTextBridge;
import garvira.bridge.ChatStyleBridge;

public class ChatComponentText implements IChatComponent, ChatComponentTextBridge {
    private final String text;
    private final List<IChatComponent> siblings = new ArrayList<IChatComponent>();
    private final ChatStyle style = new ChatStyle();
    private boolean lc;

    public ChatComponentText(String msg) {
        this.text = msg;
    }

    @Override
    public String getUnformattedText() {
        StringBuilder builder = new StringBuilder(this.text);
        for (IChatComponent sibling : this.siblings) {
            builder.append(sibling.getUnformattedText());
        }
        return builder.toString();
    }

    @Override
    public IChatComponent appendSibling(IChatComponent component) {
        // Unlike the game, the added sibling's style is not given this component's style as its
        // parent.
        this.siblings.add(component);
        return this;
    }

    @Override
    public ChatStyleBridge bridge$getChatStyle() {
        return this.style;
    }

    @Override
    public void bridge$appendSibling(IChatComponent sibling) {
        this.appendSibling(sibling);
    }

    @Override
    public void setLc(boolean lc) {
        this.lc = lc;
    }

    @Override
    public boolean isLc() {
        return this.lc;
    }

    @Override
    public List bridge$getSiblings() {
        return this.siblings;
    }

    @Override
    public String bridge$getRawText() {
        return this.text;
    }

    /** Equal when the texts and the siblings are equal, as in the game. */
    @Override
    public boolean equals(Object other) {
        // Unlike the game, the styles are not compared.
        return other instanceof ChatComponentText && this.text.equals(((ChatComponentText) other).text)
                && this.siblings.equals(((ChatComponentText) other).siblings);
    }

    @Override
    public int hashCode() {
        return 31 * this.text.hashCode() + this.siblings.hashCode();
    }

    @Override
    public String toString() {
        // The game prints a debug form with text, siblings and style, while this stub gives only
        // the plain text.
        return this.getUnformattedText();
    }
}
