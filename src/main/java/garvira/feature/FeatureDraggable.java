/*
 * Base for HUD features the user can place on screen: it holds a ScreenPosition and stores it,
 * with the settings and enabled flag from Feature, in a folder of its own under the mods
 * directory. The constructor reads all three back, and save(pos) replaces the position and then
 * writes all three out. drawText and getLineOffset let subclasses draw text lines stacked downward
 * from the stored position, with an optional shadow and backdrop.
 */
package garvira.feature;

import java.awt.Color;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;

import garvira.ui.type.feature.IRenderer;
import garvira.util.FileManager;
import garvira.util.ScreenPosition;

public abstract class FeatureDraggable extends Feature implements IRenderer {

    protected ScreenPosition pos;

    public FeatureDraggable() {
        this.pos = loadPositionFromFile();
        this.modSettings = loadPropertiesFromFile();
        this.setEnabled(loadEnabledState());
    }

    @Override
    public ScreenPosition load() {
        return pos;
    }

    @Override
    public void save(ScreenPosition pos) {
        this.pos = pos;
        savePositionToFile();
        savePropertiesToFile();
        saveEnabledState();
    }

    /**
     * When readFromJson yields null, this falls back to the screen centre (relative 0.5, 0.5) and
     * writes it, so the next load finds a file.
     */
    public ScreenPosition loadPositionFromFile() {
        ScreenPosition pos = FileManager.readFromJson(
                new File(this.getFolder(), stringConstants[intConstants[1]]),
                ScreenPosition.class);
        if (isNull(pos)) {
            pos = ScreenPosition.fromRelativePosition(0.5, 0.5);
            // The field is set before saving because savePositionToFile writes this.pos, not the
            // local, and during construction the field is still null at this point.
            this.pos = pos;
            savePositionToFile();
        }
        return pos;
    }

    public void savePositionToFile() {
        FileManager.writeJsonToFile(
                new File(this.getFolder(), stringConstants[intConstants[1]]), pos);
    }

    /**
     * The folder is named after the runtime subclass's simple name, so each draggable feature
     * keeps separate files, and renaming a subclass makes it start from defaults. mkdirs runs on
     * every call and its result is not checked.
     */
    private File getFolder() {
        File folder = new File(FileManager.getModsDir(), this.getClass().getSimpleName());
        folder.mkdirs();
        return folder;
    }

    /**
     * Draws one line of text at the position, over a translucent black box when the background is on.
     */
    protected void drawText(String text, ScreenPosition position) {
        // The backdrop reaches 10 px past the text on each side and 5 px above and below. For
        // example, 40-wide text at (100, 20) with FONT_HEIGHT 9 fills (90, 15) to (150, 34). Alpha
        // 150 of 255 gives the translucency.
        if (this.backgroundEnabled) {
            this.paddingX = 10;
            this.paddingY = 5;
            Gui.drawRect(position.getAbsoluteX() - this.paddingX, position.getAbsoluteY() - this.paddingY, position.getAbsoluteX() + this.font.getStringWidth(text) + this.paddingX, position.getAbsoluteY() + this.font.FONT_HEIGHT + this.paddingY, new Color(0, 0, 0, 150).getRGB());
        }
        if (this.textShadow) {
            this.font.drawStringWithShadow(text, position.getAbsoluteX(), position.getAbsoluteY(), this.col.getRGB());
        } else {
            this.font.drawString(text, position.getAbsoluteX(), position.getAbsoluteY(), this.col.getRGB());
        }
    }

    private int getLineOffset(int lineNumber) {
        return (font.FONT_HEIGHT + intConstants[2]) * lineNumber;
    }

    public final int getLineOffset(ScreenPosition pos, int lineNumber) {
        return pos.getAbsoluteY() + getLineOffset(lineNumber);
    }
    private static boolean isNull(Object obj) {

        return obj == null;
    }


    private static int[] intConstants;
    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = (41 + 37 - 58 + 200 ^ 2 + 5 - -123 + 66)
                & (0x8a ^ 0x9d ^ (0x8b ^ 0x84) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "   ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = 128 + 82 - 176 + 122 ^ 104 + 116 - 93 + 21;
    }

    private static String[] stringConstants;
    private static void initStringConstants() {
        stringConstants = new String[2];
        stringConstants[0] = decryptDes(
                        "",
                        "");

        stringConstants[1] = decodeXor(
                    "",
                    "");
    }


    /**
     * Base64-decodes the input, then XORs each character with one key character. The key is cycled
     * by taking a running index modulo its length, starting from intConstants[0].
     */
    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];

        for (char c : str.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    static {
        // Both decoders index intConstants, so it has to be filled before the strings are built.
        initIntConstants();
        initStringConstants();
    }

    /**
     * Hashes the key with a MessageDigest and sizes the digest to intConstants[4] bytes with
     * Arrays.copyOf, which zero-pads if it is short. The result becomes a DES key, and doFinal
     * runs on the Base64-decoded input in mode intConstants[3]. Any exception is printed and null
     * is returned, which then becomes the array entry.
     */
    private static String decryptDes(String input, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            digestKey = Arrays.copyOf(digestKey, intConstants[4]); // Ensure key length of 8 bytes

            SecretKeySpec secretKey = new SecretKeySpec(digestKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
