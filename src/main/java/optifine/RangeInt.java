/*
 * Holds an inclusive integer range whose bounds are put in order on construction, answers
 * membership tests and renders itself as text built from two prefix strings. The static block
 * fills intTable before stringTable, because the string table's size and indices come from it.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt {
    private int min;

    private int max;

    // Parts of the toString() text, decoded when the class is loaded
    private static String[] stringTable;

    /**
     * Holds 0, 1, 2 and a derived key length. These serve as indices, as false/true sources in
     * isInRange, as the Cipher.init mode and as the DES key size.
     */
    private static int[] intTable;

    private static void initStringTable() {
        stringTable = new String[intTable[2]];
        stringTable[intTable[0]] = decryptBlowfish("", "");
        stringTable[intTable[1]] = decryptDes("", "PLACEHOLDER_KEY");
    }

    private static void initIntTable() {
        intTable = new int[4];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
        // Evaluates to 8. Since + and - bind tighter than ^, this is 174 ^ 166, which gives an
        // 8-byte DES key.
        intTable[3] = 39 + 158 - 146 + 123 ^ 60 + 127 - 71 + 50;
    }

    public int getMin() {
        return this.min;
    }

    /**
     * The arguments may come in either order; RangeInt(10, 5) stores min 5 and max 10.
     */
    public RangeInt(int a, int b) {
        this.min = Math.min(a, b);
        this.max = Math.max(a, b);
    }

    /**
     * Both bounds are inclusive: for 5..10, the values 3 and 12 give false, while 5, 7 and 10 give
     * true. False comes from intTable[0] (0) and true from intTable[1] (1).
     */
    public boolean isInRange(int num) {
        boolean inRange = false;
        if (isLessThan(num, this.min)) {
            inRange = intTable[0] != 0;
        } else if (isLessOrEqual(num, this.max)) {
            inRange = intTable[1] != 0;
        }
        return inRange;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    public int getMax() {
        return this.max;
    }

    /**
     * Decrypts Base64 input with a Blowfish key made from the full digest of the key string.
     * Errors print their stack trace and return null.
     */
    private static String decryptBlowfish(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intTable[2], keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptBlowfish but uses DES, with the digest cut to intTable[3] bytes.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], keySpec);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    @Override
    public String toString() {
        // The text is the first prefix, min, the second prefix and then max.
        return String.valueOf(new StringBuilder().append(stringTable[intTable[0]]).append(this.min).append(stringTable[intTable[1]]).append(this.max));
    }

    static {
        initIntTable();
        initStringTable();
    }
}
