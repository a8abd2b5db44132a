// Stand-in for LWJGL 2's Display: keeps the window's mode, place, full-screen, resizable and title state; there is no real window.
package org.lwjgl.opengl;

import org.lwjgl.LWJGLException;

public final class Display {
    /**
     * This is a fixed mode, while LWJGL reports the monitor's actual one.
     */
    private static final DisplayMode desktopMode = new DisplayMode(1920, 1080, 32, 60);
    private static DisplayMode mode = new DisplayMode(854, 480, 32, 60);
    private static boolean fullscreen, resizable, active = true;
    private static int x = -1, y = -1;
    private static String title = "";

    public static DisplayMode getDesktopDisplayMode() {
        return desktopMode;
    }

    public static DisplayMode getDisplayMode() {
        return mode;
    }

    public static void setDisplayMode(DisplayMode displayMode) throws LWJGLException {
        mode = displayMode;
    }

    public static void setFullscreen(boolean full) throws LWJGLException {
        fullscreen = full;
    }

    public static boolean isFullscreen() {
        return fullscreen;
    }

    public static void setResizable(boolean canResize) {
        resizable = canResize;
    }

    public static boolean isResizable() {
        return resizable;
    }

    public static void setLocation(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    public static String getTitle() {
        return title;
    }

    /**
     * LWJGL gives the window's current width, which can differ from the mode's after a resize,
     * while this stub always gives the mode's.
     */
    public static int getWidth() {
        return mode.getWidth();
    }

    public static int getHeight() {
        return mode.getHeight();
    }

    public static boolean isActive() {
        // This is always true here, while LWJGL reports whether the window has focus.
        return active;
    }
}
