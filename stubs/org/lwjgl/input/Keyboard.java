// Stand-in for LWJGL 2's Keyboard: key states and a queue of key events that the example and tests set.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    private static final boolean[] keyDown = new boolean[256];
    private static final Deque<int[]> events = new ArrayDeque<int[]>();
    private static int[] event = new int[3];
    private static boolean repeatEvents;

    /** Queues a key event, as the window would on a key press or release, and updates the key's state. */
    public static void addEvent(int key, char character, boolean pressed) {
        events.add(new int[] {key, character, pressed ? 1 : 0});
        keyDown[key] = pressed;
    }

    public static boolean next() {
        if (events.isEmpty()) {
            return false;
        }
        event = events.poll();
        return true;
    }

    public static int getEventKey() {
        return event[0];
    }

    public static char getEventCharacter() {
        return (char) event[1];
    }

    public static boolean getEventKeyState() {
        return event[2] != 0;
    }

    public static boolean isKeyDown(int key) {
        return key > 0 && key < keyDown.length && keyDown[key];
    }

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
    }
}
