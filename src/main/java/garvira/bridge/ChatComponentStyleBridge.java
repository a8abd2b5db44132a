/*
 * Chat component view that exposes its style and lets callers append a sibling component.
 */
package garvira.bridge;

import net.minecraft.util.IChatComponent;

public interface ChatComponentStyleBridge extends IChatComponent {
    ChatStyleBridge bridge$getChatStyle();

    void bridge$appendSibling(final IChatComponent sibling);
}
