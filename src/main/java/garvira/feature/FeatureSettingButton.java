/*
 * Builds and draws one tile in a grid of feature buttons on the HUD settings screen. The
 * constructor picks a tile size from the scaled resolution and works out how many tiles fit in a
 * row. It then turns the button index into a row and column position. Each frame, render draws the
 * tile and its feature name shifted by the screen's shared scrollPos, and mouseIsOver tests the
 * same shifted square. The static initializer fills the constant arrays, including the decrypted
 * font name, before any instance is built.
 */
package garvira.feature;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import garvira.ui.type.feature.HUDSettingsScreen;
import garvira.ui.util.RoundedRect;
import garvira.util.UnicodeFontRenderer;

public class FeatureSettingButton
{
    int maxHeight;

    public int x = intConstants[0];
    public int y = intConstants[1];

    public double size;

    public boolean visible;
    public boolean hovering = intConstants[0] != 0;

    private UnicodeFontRenderer ufr;

    private Feature mod;
    private static int[] intConstants;
    private static String[] stringConstants;

    private int maxButtonsPerRow;

    public int rows;

    public int opacity;

    private ScaledResolution sr;

    private final int buttonId;

    static
    {
        // This must run first, because decrypt, initStringConstants and the instance field
        // initializers for x, y and hovering all read intConstants.
        initIntConstants();
        initStringConstants();
    }

    public void onScroll()
    {
        // Uses the resolution captured in the constructor, so a window resize made after
        // construction is not picked up here.
        maxHeight = sr.getScaledHeight() - intConstants[2];
    }

    // Decodes a Base64 Blowfish-encrypted string, using the MD5 of the key as the cipher key.
    private static String decrypt(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// Mode 2 is Cipher.DECRYPT_MODE, and the key is the 16-byte MD5 digest of the key
			// string.
			cipher.init(intConstants[5], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// On any failure this returns null, which then reaches stringConstants[0] and the font
			// lookup.
			e.printStackTrace();
			return null;
		}
	}

    public TextureManager tm;

    public FeatureSettingButton(int buttonId, Feature mod)
    {
        super();
        this.sr = new ScaledResolution(Minecraft.getMinecraft());
        this.maxHeight = this.sr.getScaledHeight() - 70;
        this.ufr = UnicodeFontRenderer.getFontOnPC(stringConstants[0], 14);
        this.visible = true;
        this.tm = Minecraft.getMinecraft().getTextureManager();
        this.buttonId = buttonId;
        this.mod = mod;

        // Button size depends on the scaled screen resolution
        if (this.sr.getScaledWidth() * intConstants[5] >= intConstants[6] && this.sr.getScaledHeight() * intConstants[5] >= intConstants[7])
        {
            // Both scaled dimensions, doubled, must reach each threshold. For a 480×270 scaled
            // screen, 960 ≥ 960 and 540 ≥ 360 pass the outer test, but 960 < 1280 fails this one,
            // so size is 75. Screens below the outer thresholds get 50.
            if (this.sr.getScaledWidth() * intConstants[5] >= intConstants[8] && this.sr.getScaledHeight() * intConstants[5] >= intConstants[9])
            {
                size = 100D;
            }
            else
            {
                size = 75D;
            }
        }
        else
        {
            size = 50D;
        }

        // Reserves 100 scaled pixels of width, and the int divides by the double size before
        // flooring. Width 480 with size 75 gives 380 / 75 = 5.07, so 5 tiles per row.
        maxButtonsPerRow = (int) Math.floor((this.sr.getScaledWidth() - 60 - 40) / size);

        // Each pass moves the tile down one row and resets x to 0. With 5 per row, buttonId 12
        // passes at i = 12 and i = 7, giving y = 100 + 150 = 250 and rows = 2.
        for (int i = buttonId; i > maxButtonsPerRow; i -= maxButtonsPerRow)
        {
            if (buttonId > maxButtonsPerRow)
            {
                y += size;
                rows += intConstants[4];
                x = intConstants[0];
            }
        }

        // For buttonId 12 this gives 12·75 − 5·75 = 525, which the loop below wraps to 150.
        if (buttonId > maxButtonsPerRow) { x = (int) (x + ((buttonId * size) - (size * maxButtonsPerRow))); }
        else { x = (int) (x + (buttonId * size)); }

        // Pulls an x that overflows the row width back by one row width at a time.
        while (x > maxButtonsPerRow * size)
        {
            x = (int) (x - (maxButtonsPerRow * size));
        }
        this.visible = intConstants[4] != 0;
        // Starts at the resting alpha that render eases toward when the tile is not hovered.
        this.opacity = intConstants[12];
    }

    public void render()
    {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Scissor coordinates are window pixels counted from the bottom-left. The box spans the
        // full display width, starts 60 up from the bottom and is the display height minus 200
        // tall.
        GL11.glScissor(intConstants[0], intConstants[10], Display.getWidth(), Display.getHeight() - intConstants[14]);

        if (mod.isEnabled())
        {
            if (!hovering)
            {
                // Halves the gap to 150 each frame using integer division. From 200 the steps are
                // 175, 163, 157, 154, 152, then it holds at 151 because (150 − 151) / 2 is 0.
                opacity += (intConstants[12] - opacity) / intConstants[5];
                // The box is drawn 10 pixels higher than the square that mouseIsOver tests.
                // Enabled tiles use RGB 46, 171, 54.
                RoundedRect.drawRoundedRect(x, (y + HUDSettingsScreen.scrollPos) - intConstants[15], x + size, (y + size + HUDSettingsScreen.scrollPos - 10), 6, new Color(intConstants[16], intConstants[17], intConstants[18], opacity).getRGB());
            }
            else
            {
                // Eases toward 200 while hovered: from 150 the steps are 175, 187, 193, 196, 198,
                // then it holds at 199.
                opacity += (intConstants[14] - opacity) / intConstants[5];
                RoundedRect.drawRoundedRect(x, (y + HUDSettingsScreen.scrollPos) - intConstants[15], x + size, (y + size + HUDSettingsScreen.scrollPos - 10), 6, new Color(intConstants[16], intConstants[17], intConstants[18], opacity).getRGB());
            }
        }
        else
        {
            // Disabled tiles always take one step toward 150 first. When hovered, a second step
            // toward 200 follows in the same frame.
            opacity += (intConstants[12] - opacity) / intConstants[5];

            if (!hovering)
            {
                RoundedRect.drawRoundedRect(x, (y + HUDSettingsScreen.scrollPos) - intConstants[15], x + size, (y + size + HUDSettingsScreen.scrollPos - 10), 6, new Color(intConstants[19], intConstants[20], intConstants[20], opacity).getRGB());
            }
            else
            {
                opacity += (intConstants[14] - opacity) / intConstants[5];
                RoundedRect.drawRoundedRect(x, (y + HUDSettingsScreen.scrollPos) - intConstants[15], x + size, (y + size + HUDSettingsScreen.scrollPos - 10), 6, new Color(intConstants[19],  intConstants[20],  intConstants[20], opacity).getRGB());
            }
        }

        // A colour of −1 is opaque white in ARGB. The name sits 5 right of and 30 below the tile's
        // scrolled top.
        ufr.drawString(mod.name, x + intConstants[21], y + intConstants[22] + HUDSettingsScreen.scrollPos, intConstants[23]);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    public Feature getMod()
    {
        return this.mod;
    }

    public boolean mouseIsOver(int mouseX, int mouseY)
    {
        // The ternary binds after &&, so the result is true only when the point lies inside the
        // scrolled square and visible is set.
        return (mouseX >= x && mouseX <= x + size && mouseY >= y + HUDSettingsScreen.scrollPos && mouseY <= y + size + HUDSettingsScreen.scrollPos) && (visible) ? (intConstants[4] != 0) : (intConstants[0] != 0);
    }

    private static void initIntConstants() {
		intConstants = new int[24];
		intConstants[0] = 0;
		intConstants[1] = 100;
		intConstants[2] = 70;
		intConstants[3] = 14;
		intConstants[4] = 1;
		intConstants[5] = 2;
		intConstants[6] = 960;
		intConstants[7] = 360;
		intConstants[8] = 1280;
		intConstants[9] = 640;
		intConstants[10] = 60;
		intConstants[11] = 40;
		intConstants[12] = 150;
		intConstants[13] = GL11.GL_SCISSOR_TEST;
		intConstants[14] = 200;
		intConstants[15] = 10;
		intConstants[16] = 46;
		intConstants[17] = 171;
		intConstants[18] = 54;
		intConstants[19] = 255;
		intConstants[20] = 75;
		intConstants[21] = 5;
		intConstants[22] = 30;
		intConstants[23] = -1;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[4]];
		stringConstants[intConstants[0]] = decrypt("TfKZBbvo5tI=", "MRgrN");
	}
}
