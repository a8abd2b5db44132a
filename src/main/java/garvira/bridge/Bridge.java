/*
 * Thin wrapper that forwards rendering calls to Minecraft's GlStateManager, or straight to LWJGL's
 * GL11 for display lists, matrix multiply, queries and line width. Every method passes its
 * arguments on unchanged except the three-argument color, which fixes alpha at 1. It keeps no
 * state of its own. Callers must balance matrix push and pop themselves, and matrixMode decides
 * which stack the transform methods change.
 */
package garvira.bridge;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public class Bridge {
    public void bridge$enablePolygonOffset() {
        GlStateManager.enablePolygonOffset();
    }

    public void bridge$disableAlpha() {
        GlStateManager.disableAlpha();
    }

    public void bridge$viewport(final int x, final int y, final int width, final int height) {
        GlStateManager.viewport(x, y, width, height);
    }

    public void bridge$enableAlpha() {
        GlStateManager.enableAlpha();
    }

    public void bridge$enableDepth() {
        GlStateManager.enableDepth();
    }

    public void bridge$disableDepth() {
        GlStateManager.disableDepth();
    }

    public void bridge$enableColorMaterial() {
        GlStateManager.enableColorMaterial();
    }

    public void bridge$enableCull() {
        GlStateManager.enableCull();
    }

    /**
     * Multiplies the current matrix of the active mode by the 16 floats read from the buffer's
     * position, in OpenGL's column-major order.
     */
    public void bridge$multMatrix(final FloatBuffer matrix) {
        GL11.glMultMatrix(matrix);
    }

    public void bridge$enableLighting() {
        GlStateManager.enableLighting();
    }

    public void bridge$cullFace(int mode) {
        GlStateManager.cullFace(mode);
    }

    public void bridge$ortho(final double left, final double right, final double bottom, final double top, final double zNear, final double zFar) {
        GlStateManager.ortho(left, right, bottom, top, zNear, zFar);
    }

    public void bridge$disablePolygonOffset() {
        GlStateManager.disablePolygonOffset();
    }

    public void bridge$disableFog() {
        GlStateManager.disableFog();
    }

    public void bridge$depthFunc(int func) {
        GlStateManager.depthFunc(func);
    }

    /**
     * The first pair weighs the RGB channels and the second pair the alpha channel.
     */
    public void bridge$tryBlendFuncSeparate(int srcFactor, int dstFactor, final int srcFactorAlpha, final int dstFactorAlpha) {
        GlStateManager.tryBlendFuncSeparate(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
    }

    /**
     * Alpha is fixed at 1, so bridge$color(1, 0, 0) draws opaque red; use the four-argument
     * overload for translucency.
     */
    public void bridge$color(final float red, final float green, final float blue) {
        GlStateManager.color(red, green, blue, 1);
    }

    public void bridge$blendFunc(int srcFactor, int dstFactor) {
        GlStateManager.blendFunc(srcFactor, dstFactor);
    }

    public void bridge$disableRescaleNormal() {
        GlStateManager.disableRescaleNormal();
    }

    public void bridge$translate(final float x, final float y, final float z) {
        GlStateManager.translate(x, y, z);
    }

    /**
     * Only matters while alpha testing is enabled; fragments whose alpha fails the comparison
     * against ref are discarded.
     */
    public void bridge$alphaFunc(int func, float ref) {
        GlStateManager.alphaFunc(func, ref);
    }

    public void bridge$depthMask(final boolean flag) {
        GlStateManager.depthMask(flag);
    }

    public void bridge$setActiveTexture(int texture) {
        GlStateManager.setActiveTexture(texture);
    }

    public void bridge$disableBlend() {
        GlStateManager.disableBlend();
    }

    public void bridge$callList(final int list) {
        GL11.glCallList(list);
    }

    public void bridge$loadIdentity() {
        GlStateManager.loadIdentity();
    }

    /**
     * Deletes range consecutive list ids starting at list, so (5, 3) frees lists 5, 6 and 7.
     */
    public void bridge$deleteLists(final int list, final int range) {
        GL11.glDeleteLists(list, range);
    }

    public void bridge$disableLighting() {
        GlStateManager.disableLighting();
    }

    public void bridge$bindTexture(final int texture) {
        GlStateManager.bindTexture(texture);
    }

    /**
     * Writes the queried values into params from its position; the buffer needs room for every
     * value pname returns.
     */
    public void bridge$glGetInteger(final int pname, final IntBuffer params) {
        GL11.glGetInteger(pname, params);
    }

    public void bridge$scale(final double x, final double y, final double z) {
        GlStateManager.scale(x, y, z);
    }

    /**
     * Has no visible effect unless polygon offset was enabled first.
     */
    public void bridge$doPolygonOffset(final float factor, final float units) {
        GlStateManager.doPolygonOffset(factor, units);
    }

    /**
     * Angle is in degrees about the axis (x, y, z), applied to the current matrix.
     */
    public void bridge$rotate(final float angle, final float x, final float y, final float z) {
        GlStateManager.rotate(angle, x, y, z);
    }

    public void bridge$enableRescaleNormal() {
        GlStateManager.enableRescaleNormal();
    }

    public void bridge$glLineWidth(final float width) {
        GL11.glLineWidth(width);
    }

    /**
     * Must pair with an earlier bridge$pushMatrix in the same matrix mode, or the stack
     * underflows.
     */
    public void bridge$popMatrix() {
        GlStateManager.popMatrix();
    }

    public void bridge$disableCull() {
        GlStateManager.disableCull();
    }

    public void bridge$color(final float red, final float green, final float blue, final float alpha) {
        GlStateManager.color(red, green, blue, alpha);
    }

    public void bridge$clear(final int mask) {
        GlStateManager.clear(mask);
    }

    public void bridge$pushMatrix() {
        GlStateManager.pushMatrix();
    }

    public void bridge$enableBlend() {
        GlStateManager.enableBlend();
    }

    /**
     * Works like bridge$glGetInteger but for floats; reading back a matrix needs 16 free slots.
     */
    public void bridge$getFloat(final int pname, final FloatBuffer params) {
        GL11.glGetFloat(pname, params);
    }

    public void bridge$disableTexture2D() {
        GlStateManager.disableTexture2D();
    }

    public void bridge$enableTexture2D() {
        GlStateManager.enableTexture2D();
    }

    /**
     * Selects the stack that later push, pop, translate, rotate, scale, ortho and loadIdentity
     * calls affect.
     */
    public void bridge$matrixMode(int mode) {
        GlStateManager.matrixMode(mode);
    }

    public void bridge$shadeModel(int mode) {
        GlStateManager.shadeModel(mode);
    }

}
