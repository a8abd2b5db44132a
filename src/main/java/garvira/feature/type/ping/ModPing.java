/*
 * Draws a draggable HUD label showing the current server ping followed by a suffix from strings.
 * render optionally draws a rounded or plain translucent background padded around the text box,
 * then the text with or without shadow in col. getCurrentPing reads the stored ping of the current
 * server data in multiplayer and gives ints[0] otherwise. getWidth and getHeight size the box from
 * the font, and render pads outward from that size. A static block builds ints first, then fills
 * strings through three decoding helpers.
 */
package garvira.feature.type.ping;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;

import garvira.feature.FeatureDraggable;
import garvira.ui.util.RoundedRect;
import garvira.util.ScreenPosition;

public class ModPing extends FeatureDraggable {


    public ModPing() {
        name = strings[ints[0]];
    }

    @Override
    public void render(ScreenPosition position) {
        // Both branches set the padding on every render and extend the box paddingX and paddingY
        // beyond getWidth by FONT_HEIGHT; the fill has red, green and blue ints[0] and alpha
        // ints[4].
        if (isNonZero(backgroundEnabled?ints[ints[1]] :ints[0])) {
            if (isNonZero(rounded?ints[ints[1]] :ints[0])) {
                paddingX=ints[2];
                paddingY=ints[3];

                RoundedRect.drawRoundedRect(position.getAbsoluteX() - paddingX, position.getAbsoluteY() - paddingY, position.getAbsoluteX() + getWidth() + paddingX, position.getAbsoluteY() + font.FONT_HEIGHT + paddingY, roundRadius, new Color(ints[0],ints[0],ints[0],ints[4]).getRGB());
            } else {
                paddingX=ints[2];
                paddingY=ints[3];
                Gui.drawRect(position.getAbsoluteX() - paddingX, position.getAbsoluteY() - paddingY, position.getAbsoluteX() + getWidth() + paddingX, position.getAbsoluteY() + font.FONT_HEIGHT + paddingY, new Color(ints[0],ints[0],ints[0],ints[4]).getRGB());
            }
        }

        // The shadow branch appends strings[ints[5]] and the plain branch strings[ints[6]], while
        // getWidth measures with strings[ints[1]].
        if (isNonZero(textShadow?ints[ints[1]] :ints[0]))
            font.drawStringWithShadow(String.valueOf(new StringBuilder().append(getCurrentPing()).append(strings[ints[5]])), position.getAbsoluteX(), position.getAbsoluteY(), col.getRGB());
        else
            font.drawString(String.valueOf(new StringBuilder().append(getCurrentPing()).append(strings[ints[6]])), position.getAbsoluteX(), position.getAbsoluteY(), col.getRGB());

    }
    public int getCurrentPing()
    {
        // The null check covers multiplayer states with no server data, and both that case and
        // singleplayer return ints[0].
        if (isZero(mc.isSingleplayer()?ints[ints[1]] : ints[0]) && mc.getCurrentServerData() != null)
            return (int) mc.getCurrentServerData().pingToServer;
        else
            return ints[0];
    }

    @Override
    public int getHeight() {
        // Height excludes the background padding, which render adds outside this box.
        return font.FONT_HEIGHT;
    }

    @Override
    public int getWidth() {
        return font.getStringWidth(String.valueOf(new StringBuilder().append(getCurrentPing()).append(strings[ints[1]])));
    }

    /**
     * Hashes string2 and keeps the first ints[8] bytes of the digest as the DES key, zero-padded
     * by Arrays.copyOf if shorter; it decrypts the Base64-decoded string1 in mode ints[5], which
     * is 2, decrypt mode, and returns null after printing any exception.
     */
    private static String decryptDes(String string1, String string2)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(bytes, ints[8]) ,"DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    /**
     * Same Base64-then-decrypt path as decryptDes, but the full digest is used as the key without
     * truncation.
     */
    private static String decryptWithEmptyCipher(String string1, String string2)
    {
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    /**
     * Base64-decodes string1, then XORs each character with the key characters in turn, cycling by
     * keyIndex % chars.length; with a two-character key, the third character uses key index 2 % 2
     * = 0.
     */
    private static String xorDecode(String string1, String string2)
    {
        string1 = new String(Base64.getDecoder().decode(string1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = string2.toCharArray();
        int keyIndex = ints[0];
        char[] chars2 = string1.toCharArray();
        int length = chars2.length;
        int index = ints[0];
        while (isLessThan(index, length))
        {
            char character = chars2[index];
            stringBuilder.append((char)(character ^ chars[keyIndex % chars.length])); keyIndex++;
            index++;
        }
        return String.valueOf(stringBuilder);
    }
    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }
    private static boolean isZero(int a)
    {
        return a == 0;
    }
    /**
     * initInts must run first, since initStrings and every decoder index through ints.
     */
    static
    {
        initInts();
        initStrings();
    }
    private static void initInts()
    {
        // ints[1], ints[5] and ints[6] are the lengths of one-, two- and three-space strings, 1, 2
        // and 3.
        ints = new int[9];
        ints[0] = (0x25^0x7C)&~(0xC2^0x9B);
        ints[1] = " ".length();
        ints[2] = 144+51-35+30^171+64-146+91;
        ints[3] = 0x15^0x3E^(0x5B^0x75);
        ints[4] = (0x37^0x54)+(0x45^0x39)-(75+154-220+190)+(0x61^0x1F);
        ints[5] = "  ".length();
        ints[6] = "   ".length();
        ints[7] = 0x91^0x95;
        ints[8] = 0x2E^0x26;
    }
    private static void initStrings()
    {
        // The array is sized ints[7] and filled at indexes ints[0], ints[1], ints[5] and ints[6],
        // the ones render, getWidth and the constructor read.
        strings = new String[ints[7]];
        strings[ints[0]] = decryptDes("","");
        strings[ints[1]] = decryptWithEmptyCipher("","");
        strings[ints[5]] = xorDecode("","");
        strings[ints[6]] = xorDecode("","");
    }
    /**
     * No initializer here, so the arrays the static block built are kept.
     */
    private static String[] strings;
    private static int[] ints;
    private static boolean isNonZero(int a)
    {
        return a != 0;
    }
}
