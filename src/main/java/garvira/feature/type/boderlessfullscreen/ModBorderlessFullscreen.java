/*
 * Implements a toggleable client feature that reconfigures the LWJGL game window. A static
 * initializer fills an int table and then uses DES or Blowfish to decrypt seven Base64 strings
 * into a shared string table. The constructor takes the feature name from that table. onToggle
 * uses the remaining strings as System.setProperty keys and values before changing the Display
 * mode, position, fullscreen and resizable settings.
 */
package garvira.feature.type.boderlessfullscreen;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;

import garvira.feature.Feature;

public class ModBorderlessFullscreen extends Feature {

    /**
     * Holds seven decrypted strings, indexed through constants. Slot 0 is the feature name, and
     * slots 1 to 6 form three key/value pairs for System.setProperty. An entry is null if its
     * decryption failed.
     */
    private static String[] decodedStrings;

    /**
     * Holds small ints used as array indices, boolean flags, the cipher mode and the DES key
     * length.
     */
    private static int[] constants;

    static {
        // The order matters: initDecodedStrings sizes its array from constants[7], and both
        // decrypt methods read constants[2] and constants[8], so constants must be filled first.
        initConstants();
        initDecodedStrings();
    }

    private static boolean intToBoolean(int value) {
        return value != 0;
    }

    /**
     * Builds a 16-byte Blowfish key from the MD5 digest of the UTF-8 key, Base64-decodes the input
     * and decrypts it with the provider's default mode and padding. Any exception is printed and
     * null is returned.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[2] is 2, which is the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], keySpec);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initConstants() {
        constants = new int[9];
        // 0x7C^0x7B and 0x84^0x83 are both 7, so 7 & ~7 gives 0. Entries 1 to 3 are string
        // lengths: 1, 2 and 3.
        constants[0] = (0x7C ^ 0x7B) & ~(0x84 ^ 0x83);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        // Addition binds tighter than XOR, so this is 150 ^ 146, which is 4. In the same way the
        // next lines give 5, 6, 7 (the string table size) and 8 (the DES key bytes).
        constants[4] = 94 + 107 - 59 + 8 ^ 117 + 52 - 59 + 36;
        constants[5] = 0xEF ^ 0x8D ^ (0xF ^ 0x68);
        constants[6] = 0x31 ^ 0x1E ^ (0xBE ^ 0x97);
        constants[7] = 0xF ^ 8;
        constants[8] = 0x9D ^ 0x95;
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[constants[7]];
        decodedStrings[constants[0]] = decryptDes("62p5iJSZiGCgVU8+WMxg2y879PWIU00a", "pRCol");
        decodedStrings[constants[1]] = decryptDes(
                "El3+FlOjLr6LQrjXeLCI6sxs6aUrsbj1Zmd+W8BL2AjOaF7bzckQvw==",
                "oOmZj");
        decodedStrings[constants[2]] = decryptBlowfish("SuKk62WnXiY=", "yKgGW");
        decodedStrings[constants[3]] = decryptDes(
                "yK+TBz5Zvy2hx5/KBqUJAUARV2ujIgXYXE9WDSsOUavdgeTt1cgErA==",
                "TPqam");
        decodedStrings[constants[4]] = decryptDes("miSzpO2gYIk=", "pRwYl");
        decodedStrings[constants[5]] = decryptDes(
                "GwEmp6yO34pgIcyJyoo5aFB0n6GyNnUaJJknSq+cP2HfglmWi5Vm/g==",
                "UnBpm");
        decodedStrings[constants[6]] = decryptDes("cXkInTIdqeE=", "gIZZH");
    }

    public ModBorderlessFullscreen() {
        name = decodedStrings[constants[0]];
    }

    @Override
    public void onToggle() {
        // LWJGLException from the Display calls is caught and printed. A null decoded string makes
        // System.setProperty throw NullPointerException, which is not caught here.
        try {
            if (intToBoolean(isEnabled() ? 1 : 0)) {
                // When enabled while the game is fullscreen, the window leaves fullscreen, takes
                // the desktop display mode at position (0, 0) and becomes non-resizable.
                if (intToBoolean(Minecraft.getMinecraft().isFullScreen() ? 1 : 0)) {
                    System.setProperty(decodedStrings[constants[1]], decodedStrings[constants[2]]);
                    " ".length();
                    Display.setDisplayMode(Display.getDesktopDisplayMode());
                    Display.setLocation(constants[0], constants[0]);
                    Display.setFullscreen(constants[0] != 0);
                    Display.setResizable(constants[0] != 0);
                    " ".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    // When enabled while windowed, fullscreen is switched on first, then the
                    // desktop mode, origin position and non-resizable flag are applied.
                    Display.setFullscreen(constants[1] != 0);
                    System.setProperty(decodedStrings[constants[3]], decodedStrings[constants[4]]);
                    " ".length();
                    Display.setDisplayMode(Display.getDesktopDisplayMode());
                    Display.setLocation(constants[0], constants[0]);
                    Display.setResizable(constants[0] != 0);
                    " ".length();
                    if (((0x6A ^ 0x78) & ~(0x21 ^ 0x33)) >= " ".length()) {
                        return;
                    }
                }
            } else {
                // When disabled, the third property pair is set, the desktop mode is restored, and
                // resizable and fullscreen are both turned on, since constants[1] is 1.
                System.setProperty(decodedStrings[constants[5]], decodedStrings[constants[6]]);
                " ".length();
                Display.setDisplayMode(Display.getDesktopDisplayMode());
                Display.setResizable(constants[1] != 0);
                Display.setFullscreen(constants[1] != 0);
            }
        } catch (LWJGLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like decryptBlowfish, except that DES takes an 8-byte key, so the 16-byte MD5 digest
     * is cut to its first constants[8] = 8 bytes.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                            constants[8]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
