// Stand-in for the game's ChatStyle: only underline, as the client's bridge needs it.
package net.minecraft.util;

import garvira.bridge.ChatStyleBridge;

public class ChatStyle implements ChatStyleBridge {
    private Boolean underlined;


    @Override
    public void bridge$setUnderlined(Boolean underlined) {
        this.underlined = underlined;
    }
}
