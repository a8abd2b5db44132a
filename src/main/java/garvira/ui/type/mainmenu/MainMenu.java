/*
 * Draws the title screen as a full-screen background texture with buttons for world selection,
 * multiplayer, an account screen, quitting and a cape screen. Text and the texture path come from
 * a static string table, decoded from Base64 (DES or repeating-key XOR) when the class loads. The
 * static int table supplies layout numbers, button ids, the array size, the DES key length and the
 * cipher mode, so it is filled first. initGui gives each button an id, and actionPerformed routes
 * on those same ids.
 */
package garvira.ui.type.mainmenu;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

import garvira.account.AltManagerGui;
import garvira.ui.GarviraUIScreen;
import garvira.ui.type.feature.CapeGui;

public class MainMenu extends GarviraUIScreen {

    private static String[] menuStrings;
    private static int[] menuInts;

    static {
        initMenuInts();
        initMenuStrings();
    }

    private static void initMenuStrings() {
        // The array size is menuInts[13], which decryptDes also uses as the key length in bytes.
        menuStrings = new String[menuInts[13]];
        menuStrings[menuInts[0]] = decryptDes("", "");
        menuStrings[menuInts[5]] = decryptDes("", "");
        menuStrings[menuInts[1]] = decodeXor("", "");
        menuStrings[menuInts[3]] = decodeXor("", "");
        menuStrings[menuInts[9]] = decodeXor("", "");
        menuStrings[menuInts[7]] = decryptDes("", "");
        menuStrings[menuInts[11]] = decodeXor("", "");
        menuStrings[menuInts[12]] = decryptDes("", "");
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Override
    public void initGui() {
        final ScaledResolution scaledResolution = new ScaledResolution(this.mc);

        // The first two buttons share the same x, half the width minus menuInts[2]. Their heights
        // sit either side of height / 3.
        this.buttonList.add(new GuiButton(menuInts[0], width / menuInts[1] - menuInts[2], height / menuInts[3] - menuInts[4], menuStrings[menuInts[0]]));
        this.buttonList.add(new GuiButton(menuInts[5], width / menuInts[1] - menuInts[2], height / menuInts[3] + menuInts[6], menuStrings[menuInts[5]]));
        // If the session username contains string slot 2, the account button shows slot 3.
        // Otherwise it shows slot 9 followed by the username.
        if (isNonZero(mc.getSession().getUsername().contains(menuStrings[menuInts[1]]) ? 1 : 0)) {
            this.buttonList.add(new GuiButton(menuInts[1], menuInts[7], menuInts[7], menuInts[8], menuInts[6], menuStrings[menuInts[3]]));
        } else {
            this.buttonList.add(new GuiButton(menuInts[1], menuInts[7], menuInts[7], menuInts[8], menuInts[6], menuStrings[menuInts[9]] + mc.getSession().getUsername()));
        }
        // The quit button is placed from the scaled width minus its size and a margin, which keeps
        // it at the right edge.
        this.buttonList.add(new GuiButton(menuInts[3], scaledResolution.getScaledWidth() - menuInts[6] - menuInts[7], menuInts[7], menuInts[6], menuInts[6], menuStrings[menuInts[7]]));
        this.buttonList.add(new GuiButton(menuInts[9], width / menuInts[1], height / menuInts[3] + menuInts[10], menuInts[10], menuInts[10], menuStrings[menuInts[11]]));
        super.initGui();
    }

    @Override
    protected void actionPerformed(final GuiButton button) throws IOException {
        // The ids map as follows: zero opens world selection, 1 multiplayer, 2 the account screen,
        // 3 shutdown. Any other id, such as the one from menuInts[9], opens the cape screen.
        if (isZero(button.id)) {
            mc.displayGuiScreen(new GuiSelectWorld(this));
        } else if (isEqual(button.id, menuInts[5])) {
            this.mc.displayGuiScreen(new GuiMultiplayer(this));
        } else if (isEqual(button.id, menuInts[1])) {
            mc.displayGuiScreen(new AltManagerGui());
        } else if (isEqual(button.id, menuInts[3])) {
            mc.shutdown();
        } else {
            mc.displayGuiScreen(new CapeGui());
        }
        super.actionPerformed(button);
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The texture path is slot menuInts[12], and a new ResourceLocation is built from it every
        // frame.
        mc.getTextureManager().bindTexture(new ResourceLocation(menuStrings[menuInts[12]]));
        // The screen size is passed as both the draw size and the texture size, so the whole
        // texture is stretched over the screen. The buttons are then drawn on top by
        // super.drawScreen.
        drawModalRectWithCustomSizedTexture(menuInts[0], menuInts[0], 0.0F, 0.0F, width, height, width, height);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    // decodes a Base64 string and XORs it with the repeating key
    private static String decodeXor(final String encoded, final String key) {
        final String e = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decrypted = new StringBuilder();
        final char[] keyArr = key.toCharArray();
        int j = menuInts[0];
        final char[] toCharArray;
        final int length = (toCharArray = e.toCharArray()).length;
        int i = menuInts[0];
        while (isLessThan(i, length)) {
            final char ch = toCharArray[i];
            // The key repeats by modulo: a 2-character key applied to 5 characters cycles between
            // its two positions, starting from j.
            decrypted.append((char) (ch ^ keyArr[j % keyArr.length]));
            ++j;
            ++i;
            "".length();
            if ((0x2e ^ 6 ^ (0x70 ^ 0x5c)) == " ".length()) {
                return null;
            }
        }
        return String.valueOf(decrypted);
    }

    // decodes a Base64 DES-encrypted string, the key being derived from a digest of the given key
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The digest is cut or padded to menuInts[13] bytes to form the DES key.
            final SecretKeySpec i = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), menuInts[13]), "DES");
            final Cipher k = Cipher.getInstance("DES");
            // menuInts[1] is 2, which is the value of Cipher.DECRYPT_MODE.
            k.init(menuInts[1], i);
            return new String(k.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This must run before initMenuStrings. Slots 1, 3 and 5 hold 2, 3 and 1, and these double as
     * button ids and as string table indices.
     */
    private static void initMenuInts() {
        menuInts = new int[14];
        menuInts[0] = (0xc3 ^ 0x94) & ~(0xcf ^ 0x98);
        menuInts[1] = "  ".length();
        menuInts[2] = 135 + 43 - 115 + 130 ^ 143 + 76 - 59 + 5;
        menuInts[3] = "   ".length();
        menuInts[4] = 120 + 23 - 115 + 118 ^ 61 + 131 - 118 + 78;
        menuInts[5] = " ".length();
        menuInts[6] = 46 + 138 - 96 + 98 ^ 138 + 21 - 46 + 61;
        menuInts[7] = 0x6d ^ 0x68;
        menuInts[8] = (0x31 ^ 0x63) + (0xf8 ^ 0xa8) - (0x25 ^ 0x7a) + (124 + 29 - 133 + 113);
        menuInts[9] = 0x4f ^ 0x4b;
        menuInts[10] = 0x14 ^ 0x26;
        menuInts[11] = 0xc5 ^ 0xc3;
        menuInts[12] = 0x7a ^ 0x7d;
        menuInts[13] = 0x72 ^ 0x7a;
    }
}
