// Stand-in for the game's IChatComponent: a chat text with its siblings.
package net.minecraft.util;

public interface IChatComponent {
    String getUnformattedText();

    IChatComponent appendSibling(IChatComponent component);
}
