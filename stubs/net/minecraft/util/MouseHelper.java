// Stand-in for the game's MouseHelper: the mouse movement since the last call, from the Mouse stand-in.
package net.minecraft.util;

import org.lwjgl.input.Mouse;

public class MouseHelper {
    public int deltaX;
    public int deltaY;

    public void mouseXYChange() {
        this.deltaX = Mouse.getDX();
        this.deltaY = Mouse.getDY();
    }
}
