// Stand-in for LWJGL 2's Mouse: pointer position, movement and a queue of button and wheel events, and the buttons held, set by the example and tests.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final Deque<int[]> events = new ArrayDeque<int[]>();
    private static int[] event = new int[5];
    private static final boolean[] buttons = new boolean[3];
    private static int x, y, dx, dy;

    /** Queues a button (-1 for none) or wheel event at display coordinates, y counted from the bottom. */
    public static void addEvent(int button, boolean pressed, int eventX, int eventY, int dWheel) {
        events.add(new int[] {button, pressed ? 1 : 0, eventX, eventY, dWheel});
        if (button >= 0 && button < buttons.length) {
            buttons[button] = pressed;
        }
    }

    public static boolean isButtonDown(int button) {
        return button >= 0 && button < buttons.length && buttons[button];
    }

    /** Moves the pointer by the given display pixels, as the window reports a motion. */
    public static void move(int deltaX, int deltaY) {
        x += deltaX;
        y += deltaY;
        dx += deltaX;
        dy += deltaY;
    }

    public static boolean next() {
        if (events.isEmpty()) {
            return false;
        }
        event = events.poll();
        x = event[2];
        y = event[3];
        return true;
    }

    public static int getEventButton() {
        return event[0];
    }

    public static boolean getEventButtonState() {
        return event[1] != 0;
    }

    public static int getEventX() {
        return event[2];
    }

    public static int getEventY() {
        return event[3];
    }

    public static int getEventDWheel() {
        return event[4];
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static int getDX() {
        int result = dx;
        dx = 0;
        return result;
    }

    public static int getDY() {
        int result = dy;
        dy = 0;
        return result;
    }
}
