/*
 * Draws filled or outlined rounded rectangles with legacy OpenGL immediate mode, plus a helper
 * that turns a packed ARGB int into the current GL color. Both draw methods halve the modelview
 * scale and double the corner coordinates, so positions land where given. They then enable
 * blending and line smoothing and disable texturing. Each traces four quarter-circle arcs of
 * vertices, then reverses the state changes and the scale. All GL enum values, angle limits and
 * color shift amounts are read from the shared constants table filled in the static initializer.
 */
package garvira.ui.util;

import org.lwjgl.opengl.GL11;

public class RoundedRect {

  /**
   * Lookup table filled once before any draw call; indices 0 to 3 are color shift amounts and a
   * byte mask, 9 and 10 are arc angle limits in degrees.
   */
  private static int[] constants;

  static {
    initConstants();
  }

  /**
   * Emits a closed GL line loop of the traced corners, drawn with the given line width.
   */
  public static void drawRoundedOutline(float x, float y, double x1, double y1, float edgeRadius, float lineWidth, int color) {
    GL11.glPushAttrib(constants[4]);
    GL11.glScaled(0.5D, 0.5D, 0.5D);
    x *= 2.0F;
    y *= 2.0F;
    x1 *= 2.0D;
    y1 *= 2.0D;
    GL11.glEnable(constants[5]);
    GL11.glDisable(constants[6]);
    setColor(color);
    GL11.glEnable(constants[7]);
    GL11.glLineWidth(lineWidth);
    GL11.glBegin(constants[11]);
    {
      // Each loop steps 3 degrees from 0 to 90 or 90 to 180, giving 31 vertices per corner. With
      // radius r, the first arc runs from (x+r, y) at 0 degrees to (x, y+r) at 90. The corners
      // follow top-left, bottom-left, bottom-right, top-right, so the loop closes back at the top
      // edge.
      int i = constants[4];
      while (lessOrEqual(i, constants[9])) {

        GL11.glVertex2d(x + edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius * -1.0D, y + edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius * -1.0D);
        i += 3;
      }
      i = constants[9];
      while (lessOrEqual(i, constants[10])) {
        GL11.glVertex2d(x + edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius * -1.0D, y1 - edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius * -1.0D);
        i += 3;
      }
      i = constants[4];
      while (lessOrEqual(i, constants[9])) {
        GL11.glVertex2d(x1 - edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius, y1 - edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius);
        i += 3;
      }
      i = constants[9];
      while (lessOrEqual(i, constants[10])) {
        GL11.glVertex2d(x1 - edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius, y + edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius);
        i += 3;
      }
    }
    GL11.glEnd();
    GL11.glEnable(constants[6]);
    GL11.glDisable(constants[5]);
    GL11.glDisable(constants[7]);
    GL11.glDisable(constants[5]);
    GL11.glEnable(constants[6]);
    // Restores the halved modelview scale, since the matrix is not part of the pushed attribute
    // state.
    GL11.glScaled(2.0D, 2.0D, 2.0D);
    GL11.glPopAttrib();
  }

  /**
   * Same corner tracing as the outline, but filled as one polygon; the radius is not doubled, so
   * corners appear at half the radius on screen.
   */
  public static void drawRoundedRect(double x, double y, double x2, double y2, double edgeRadius, int color) {
    GL11.glPushAttrib(constants[4]);
    GL11.glScaled(0.5D, 0.5D, 0.5D);
    x *= 2.0D;
    y *= 2.0D;
    x2 *= 2.0D;
    y2 *= 2.0D;
    GL11.glEnable(constants[5]);
    GL11.glDisable(constants[6]);
    setColor(color);
    GL11.glEnable(constants[7]);
    GL11.glBegin(constants[8]);
    int i = constants[4];
    while (lessOrEqual(i, constants[9])) {
      GL11.glVertex2d(x + edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius * -1.0D, y + edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius * -1.0D);
      i += 3;
    }
    i = constants[9];
    while (lessOrEqual(i, constants[10])) {
      GL11.glVertex2d(x + edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius * -1.0D, y2 - edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius * -1.0D);
      i += 3;
    }
    i = constants[4];
    while (lessOrEqual(i, constants[9])) {
      GL11.glVertex2d(x2 - edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius, y2 - edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius);
      i += 3;
    }
    i = constants[9];
    while (lessOrEqual(i, constants[10])) {
      GL11.glVertex2d(x2 - edgeRadius + Math.sin(i * Math.PI / 180.0D) * edgeRadius, y + edgeRadius + Math.cos(i * Math.PI / 180.0D) * edgeRadius);
      i += 3;
    }
    GL11.glEnd();
    GL11.glEnable(constants[6]);
    GL11.glDisable(constants[5]);
    GL11.glDisable(constants[7]);
    GL11.glDisable(constants[5]);
    GL11.glEnable(constants[6]);
    GL11.glScaled(2.0D, 2.0D, 2.0D);
    GL11.glPopAttrib();
  }

  private static boolean lessOrEqual(int n, int n1) {
    return n <= n1;
  }

  private static void initConstants() {
    constants = new int[12];
    constants[0] = 24;
    constants[1] = 255;
    constants[2] = 16;
    constants[3] = 8;
    constants[4] = 0;
    constants[5] = 3042; // GL_BLEND
    constants[6] = 3553; // GL_TEXTURE_2D
    constants[7] = 2848; // GL_LINE_SMOOTH
    constants[8] = 9; // GL_POLYGON
    constants[9] = 90;
    constants[10] = 180;
    constants[11] = 2; // GL_LINE_LOOP
  }

  // Color is packed as ARGB.
  public static void setColor(int color) {
    // The byte mask removes sign bits from the arithmetic shift, e.g. 0x80FF0000 gives alpha
    // 128/255 ≈ 0.5, red 1, green 0, blue 0.
    float alpha = (color >> constants[0] & constants[1]) / 255.0F;
    float red = (color >> constants[2] & constants[1]) / 255.0F;
    float green = (color >> constants[3] & constants[1]) / 255.0F;
    float blue = (color & constants[1]) / 255.0F;
    GL11.glColor4f(red, green, blue, alpha);
  }

}
