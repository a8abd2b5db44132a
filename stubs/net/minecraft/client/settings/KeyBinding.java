// Stand-in for the game's KeyBinding: a key code, down while the Keyboard stand-in holds that key.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
    private final String keyDescription;
    private final int keyCode;

    public KeyBinding(String description, int keyCode) {
        this.keyDescription = description;
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public boolean isKeyDown() {
        return Keyboard.isKeyDown(this.keyCode);
    }
}
