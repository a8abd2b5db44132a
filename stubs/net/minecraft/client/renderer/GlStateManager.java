// Stand-in for the game's GlStateManager: the OpenGL state calls, which draw nothing here.
package net.minecraft.client.renderer;

/**
 * Every method has an empty body, so nothing reaches OpenGL and no state is cached, unlike the
 * game's GlStateManager, which tracks state and forwards changes to OpenGL.
 */
public class GlStateManager {
    public static void alphaFunc(int func, float ref) {
    }

    public static void bindTexture(int texture) {
    }

    public static void blendFunc(int srcFactor, int dstFactor) {
    }

    public static void tryBlendFuncSeparate(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void clear(int mask) {
    }

    public static void color(float red, float green, float blue, float alpha) {
    }

    public static void cullFace(int mode) {
    }

    public static void depthFunc(int depthFunc) {
    }

    public static void depthMask(boolean flagIn) {
    }

    public static void disableAlpha() {
    }

    public static void enableAlpha() {
    }

    public static void disableBlend() {
    }

    public static void enableBlend() {
    }

    public static void disableCull() {
    }

    public static void enableCull() {
    }

    public static void disableDepth() {
    }

    public static void enableDepth() {
    }

    public static void disableFog() {
    }

    public static void disableLighting() {
    }

    public static void enableLighting() {
    }

    public static void disablePolygonOffset() {
    }

    public static void enablePolygonOffset() {
    }

    public static void doPolygonOffset(float factor, float units) {
    }

    public static void disableRescaleNormal() {
    }

    public static void enableRescaleNormal() {
    }

    public static void disableTexture2D() {
    }

    public static void enableTexture2D() {
    }

    public static void enableColorMaterial() {
    }

    public static void loadIdentity() {
    }

    public static void matrixMode(int mode) {
    }

    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
    }

    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void rotate(float angle, float x, float y, float z) {
    }

    public static void scale(double x, double y, double z) {
    }

    public static void translate(float x, float y, float z) {
    }

    public static void setActiveTexture(int texture) {
    }

    public static void shadeModel(int mode) {
    }

    public static void viewport(int x, int y, int width, int height) {
    }
}
