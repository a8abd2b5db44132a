// Stand-in for LWJGL 2's GL11: the OpenGL constants the code reads, with their real values; every call draws nothing.
package org.lwjgl.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_TRIANGLE_STRIP = 5;
    public static final int GL_TRIANGLE_FAN = 6;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_CULL_FACE = 2884;
    public static final int GL_BLEND = 3042;
    public static final int GL_SCISSOR_TEST = 3089;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_QUADS = 7;
    public static final int GL_UNSIGNED_BYTE = 5121;
    public static final int GL_RGBA = 6408;
    private static int nextTexture = 1;

    /**
     * This hands out 1, 2, 3 in order and never reuses a name, while OpenGL hands out names of the
     * driver's choosing.
     */
    public static int glGenTextures() {
        return nextTexture++;
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border,
            int format, int type, ByteBuffer pixels) {
    }

    public static void glDeleteTextures(int texture) {
    }

    public static void glTexCoord2f(float s, float t) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glVertex2f(float x, float y) {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glCallList(int list) {
    }

    public static void glDeleteLists(int list, int range) {
    }

    public static void glMultMatrix(FloatBuffer m) {
    }

    /**
     * This leaves params unwritten, while OpenGL fills it with the queried state.
     */
    public static void glGetFloat(int pname, FloatBuffer params) {
    }

    /**
     * This leaves params unwritten, while OpenGL fills it with the queried state.
     */
    public static void glGetInteger(int pname, IntBuffer params) {
    }
}
