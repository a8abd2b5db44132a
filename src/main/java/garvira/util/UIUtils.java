/*
 * Fills a rectangle with rounded corners using immediate-mode OpenGL, in one colour. Each overload
 * draws three quads as triangle strips (a full-height middle band and two side bands between the
 * corners) and four quarter-circle triangle fans. The overloads differ only in where the opacity
 * comes from. Each call sets up blending with texturing and culling off, and at the end it turns
 * texturing and culling on and blending off, whatever they were before.
 */
package garvira.util;

import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

public class UIUtils {

    /**
     * The alpha argument is used as the opacity, and the top byte of color is ignored for opacity.
     * The shape only fits together when 2*radius is no larger than the width (right-x) or the
     * height (bottom-y); past that the bands overlap or turn inside out.
     */
    public static void drawRoundedRect(int x, int y, int right, int bottom,float radius, int color, float alpha) {
        // 18 steps of 5 degrees cover 0 to 90 degrees, so each corner fan gets 19 rim points plus
        // its centre.
        int steps = 18;
        float smooth = 5;

        // The mask comes after the shift, so a negative color such as 0x80FF0000 still gives a =
        // 128/255 ≈ 0.502, r = 1, g = 0, b = 0.
        float a = (color >> 24 & 0xFF) / 255.0f;
        float r = (color >> 16 & 0xFF) / 255.0f;
        float g = (color >> 8 & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;


        // Texturing is turned off so the shape is a flat colour rather than sampling the bound
        // texture. Culling is off because mirrored corners wind in opposite directions.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Sets separate colour and alpha blend factors. The colour factors are the same
        // SRC_ALPHA and ONE_MINUS_SRC_ALPHA, so RGB blends as above while the target's alpha
        // becomes the source alpha.
        OpenGlHelper.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // Here the alpha argument, not the unpacked a, sets the opacity.
        GL11.glColor4f(r, g, b, alpha);

        // This middle band runs from x+radius to right-radius over the full height, so it covers
        // the top and bottom edges between the corners.
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glVertex2f((x + radius), y);
        GL11.glVertex2f((x + radius), bottom);
        GL11.glVertex2f((right - radius), y);
        GL11.glVertex2f((right - radius), bottom);
        GL11.glEnd();

        // The left band is radius wide and spans only between the two left corner centres, so it
        // does not overlap the middle band.
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glVertex2f(x, y + radius);
        GL11.glVertex2f(x + radius, y + radius);
        GL11.glVertex2f(x, bottom - radius);
        GL11.glVertex2f(x + radius, bottom - radius);
        GL11.glEnd();

        // This mirrors the left band against the right edge.
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glVertex2f(right, y + radius);
        GL11.glVertex2f(right - radius, y + radius);
        GL11.glVertex2f(right, bottom - radius);
        GL11.glVertex2f(right - radius, bottom - radius);
        GL11.glEnd();

        // The fan is centred at the top-right corner centre. At 0 degrees the rim point is (right,
        // y+radius) and at 90 degrees it is (right-radius, y). Subtracting the sine moves upward
        // because screen y grows downward.
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        float X = right - radius;
        float Y = y + radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X + radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y - radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();

        // Negating the cosine mirrors the arc to the left, from (x, y+radius) to (x+radius, y).
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        X = x + radius;
        Y = y + radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X - radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y - radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();

        // Adding the sine moves the arc downward, from (x, bottom-radius) to (x+radius, bottom).
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        X = x + radius;
        Y = bottom - radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X - radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y + radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();

        // The bottom-right arc runs from (right, bottom-radius) to (right-radius, bottom).
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        X = right - radius;
        Y = bottom - radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X + radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y + radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();


        // These are set to fixed states, not to the caller's previous ones.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Opacity comes from the top byte of color. An RGB-only value such as 0xFF0000 gives a = 0, so
     * the shape blends fully transparent.
     */
    public static void drawRoundedRect(int x, int y, int right, int bottom,float radius, int color) {
        int steps = 18;
        float smooth = 5;

        float a = (color >> 24 & 0xFF) / 255.0f;
        float r = (color >> 16 & 0xFF) / 255.0f;
        float g = (color >> 8 & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;


        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        OpenGlHelper.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // Unlike the first overload, the unpacked a is passed as the opacity.
        GL11.glColor4f(r, g, b, a);

        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glVertex2f((x + radius), y);
        GL11.glVertex2f((x + radius), bottom);
        GL11.glVertex2f((right - radius), y);
        GL11.glVertex2f((right - radius), bottom);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glVertex2f(x, y + radius);
        GL11.glVertex2f(x + radius, y + radius);
        GL11.glVertex2f(x, bottom - radius);
        GL11.glVertex2f(x + radius, bottom - radius);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glVertex2f(right, y + radius);
        GL11.glVertex2f(right - radius, y + radius);
        GL11.glVertex2f(right, bottom - radius);
        GL11.glVertex2f(right - radius, bottom - radius);
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        float X = right - radius;
        float Y = y + radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X + radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y - radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        X = x + radius;
        Y = y + radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X - radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y - radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        X = x + radius;
        Y = bottom - radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X - radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y + radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();

        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        X = right - radius;
        Y = bottom - radius;
        GL11.glVertex2f(X, Y);
        for (int i = 0; i <= steps; i++) {
            float interiorAngle = i * smooth;
            GL11.glVertex2f(
                    (float) (X + radius * Math.cos(Math.toRadians(interiorAngle))),
                    (float) (Y + radius * Math.sin(Math.toRadians(interiorAngle)))
            );
        }
        GL11.glEnd();


        // As in the first overload, texturing and culling end up on and blending off.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_BLEND);
    }

}
