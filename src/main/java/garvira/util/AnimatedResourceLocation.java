/*
 * Cycles through a fixed set of texture locations, one per frame, so getTexture returns the frame
 * currently due after repeated update calls. The constructor builds each frame's path by placing
 * the index between two static path fragments. The static initializer fills those fragments before
 * any instance exists: it first fills intConstants, whose entries index stringTable, and then
 * decodes the fragments.
 */
package garvira.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class AnimatedResourceLocation {
    private ResourceLocation[] textures;
    private final int frames;
    private final int ticksPerFrame;
    private int currentFrame = 0;
    private int currentTick = 0;
    private final String folder;

    public AnimatedResourceLocation(final String folder, final int frames, final int ticksPerFrame) {
        this.folder = folder;
        this.frames = frames;
        this.ticksPerFrame = ticksPerFrame;

        textures = new ResourceLocation[frames];

        // Builds one location per frame index, so with zero frames the array is empty and
        // getTexture throws.
        for (int i = 0; isLessThan(i, frames); ++i) {
            textures[i] = new ResourceLocation(folder + stringTable[0] + i + stringTable[1]);
        }
    }

    public void update() {
        // The frame changes only once currentTick exceeds ticksPerFrame; with ticksPerFrame 2 the
        // counter must reach 3 first, so each frame lasts three update calls.
        if (isGreaterThan(currentTick, ticksPerFrame)) {
            currentTick = 0;
            currentFrame +=  1;

            // Wraps once the index passes the last slot, so three frames run 0, 1, 2, then 0
            // again.
            if (isGreaterThan(currentFrame, textures.length - 1)) {
                currentFrame = 0;
            }
        }

        currentTick += 1;
    }

    public ResourceLocation getTexture() {
        return textures[currentFrame];
    }

    // path fragments placed before and after the frame index
    private static String[] stringTable;
    /**
     * Returns the decrypted text, or prints the stack trace and returns null when any step throws.
     */
    private static String decryptAes(String input, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position modulo the key length; with key "ab", input characters 0, 2 and 4 pair with 'a'.
     */
    private static String decodeXorString(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyLength = 0;
        for (char c : input.toCharArray()) {
            decoded.append((char) ((c ^ keyChars[keyLength % keyChars.length])));
            ++keyLength;
        }
        return String.valueOf(decoded);
    }

    private static boolean isGreaterThan(final int value1, final int value2) {
        return value1 > value2;
    }

    private static boolean isLessThan(final int value1, final int value2) {
        return value1 < value2;
    }

    static {
        // Order matters: initStringTable reads intConstants, so intConstants must be filled first.
        initIntConstants();
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[3]];
        stringTable[intConstants[0]] = decryptAes("", "");
        stringTable[intConstants[2]] = decodeXorString("", "");
    }

    private static int[] intConstants;
    private static void initIntConstants() {
        intConstants = new int[4];
        // Evaluates to 0, the slot the constructor reads as the fragment before the index.
        intConstants[0] = (0x38 ^ 0x70) & ~(0xF7 ^ 0xBF);
        intConstants[1] = 69 + 171 - 225 + 195;
        // Yields 1, the slot read as the fragment after the index; the next entry yields 2, the
        // table size.
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
    }
}
