/*
 * Maps file names to and from their gzip-compressed forms by handing every question to one shared
 * FileNameUtil. The static initializer fills an insertion-ordered map with pairs of strings from
 * getDecodedString, plus one more string, and builds that helper from them. getDecodedString
 * builds two lookup tables on first use and fills them from three decoding routines: a
 * Base64-plus-XOR decoder and two Base64-plus-cipher decoders. The public methods run only after
 * class initialization, so they always see the finished helper.
 */
package org.apache.commons.compress.compressors.gzip;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.compress.compressors.FileNameUtil;

/**
 * Utility code for the gzip compression format.
 */
public class GzipUtils {

    /**
     * Assigned once in the static initializer and read by every public method, so it is never
     * reassigned after class loading.
     */
    private static final FileNameUtil fileNameUtil;

    static {
        // LinkedHashMap keeps the pairs in the order they are put here, for any code that iterates
        // the map.
        final Map<String, String> uncompressSuffix = new LinkedHashMap<>();
        uncompressSuffix.put(getDecodedString(0), getDecodedString(1));

        uncompressSuffix.put(getDecodedString(2), getDecodedString(3));

        uncompressSuffix.put(getDecodedString(4), getDecodedString(5));

        uncompressSuffix.put(getDecodedString(6), getDecodedString(7));

        uncompressSuffix.put(getDecodedString(8), getDecodedString(9));

        uncompressSuffix.put(getDecodedString(10), getDecodedString(11));

        uncompressSuffix.put(getDecodedString(12), getDecodedString(13));

        uncompressSuffix.put(getDecodedString(14), getDecodedString(15));

        uncompressSuffix.put(getDecodedString(16), getDecodedString(17));

        uncompressSuffix.put(getDecodedString(18), getDecodedString(19));

        uncompressSuffix.put(getDecodedString(20), getDecodedString(21));

        // The last decoded string goes in as the second constructor argument, apart from the
        // suffix pairs.
        fileNameUtil = new FileNameUtil(uncompressSuffix, getDecodedString(22));
    }

    /**
     * Neither table has an initializer, so the arrays built while the static block above runs are
     * not overwritten when initialization reaches these declarations.
     */
    private static int[] indexTable;
    private static String[] decodedStrings;
    /**
     * Fills the slot table that getDecodedString and initDecodedStrings use to turn a logical id
     * into an array position.
     */
    private static void initIndexTable() {
      indexTable = new int[24];
      indexTable[0] = (0x75 ^ 0x7d ^ (0x7f ^ 0x24)) & (162 + 42 - 135 + 144 ^ 19 + 46 - -10 + 59 ^ -" ".length());
      indexTable[1] = " ".length();
      indexTable[2] = "  ".length();
      indexTable[3] = "   ".length();
      indexTable[4] = 0x4c ^ 0x48;
      indexTable[5] = (189 + 17 - 41 + 27 ^ 137 + 68 - 118 + 110); 
      indexTable[6] = 0x9e ^ 0xbd ^ (0xb7 ^ 0x92);
      indexTable[7] = 0xac ^ 0xab;
      indexTable[8] = (6 + 174 - 93 + 90 ^ 177 + 108 - 147 + 47); 
      indexTable[9] = 0xa6 ^ 0xaf;
      indexTable[10] = 0x25 ^ 0x2f;
      indexTable[11] = 0x7c ^ 0x77 ^ (0x16 ^ 0x11) & ~(0x57 ^ 0x50);
      indexTable[12] = 0xa3 ^ 0xaf;
      indexTable[13] = 0xb3 ^ 0xbe;
      indexTable[14] = 0xa0 ^ 0xae;
      indexTable[15] = 0x85 ^ 0xb6 ^ (0x6f ^ 0x53);
      indexTable[16] = 0x8b ^ 0x9b;
      indexTable[17] = 0x9d ^ 0x8c;
      indexTable[18] = 0x21 ^ 0x33;
      indexTable[19] = (90 + 25 - 40 + 98 ^ 31 + 90 - 14 + 83); 
      indexTable[20] = 0x63 ^ 0x77;
      indexTable[21] = 0x93 ^ 0x89 ^ (0x4f ^ 0x40);
      indexTable[22] = 0x83 ^ 0x95;
      indexTable[23] = 0x4b ^ 0x5c;
    }

    // Builds the tables on first use, then looks up the decoded string for the given slot.
    private static String getDecodedString(int decodedId) {
      if (indexTable == null) {
          initIndexTable();
        }
      if (decodedStrings == null) {
          initDecodedStrings();
        }
      return decodedStrings[indexTable[decodedId]];
    }

    private static void initDecodedStrings() {
      // The array length itself comes from the slot table, so the slot table must already be
      // filled.
      decodedStrings = new String[indexTable[23]];
      decodedStrings[indexTable[0]] = decodeXorString("", "");
      decodedStrings[indexTable[1]] = decodeXorString("", "");
      decodedStrings[indexTable[2]] = decodeXorString("", "");
      decodedStrings[indexTable[3]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[4]] = decryptDes("", "");
      decodedStrings[indexTable[5]] = decryptDes("", "");
      decodedStrings[indexTable[6]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[7]] = decryptDes("", "");
      decodedStrings[indexTable[8]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[9]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[10]] = decodeXorString("", "");
      decodedStrings[indexTable[11]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[12]] = decryptDes("", "");
      decodedStrings[indexTable[13]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[14]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[15]] = decodeXorString("", "");
      decodedStrings[indexTable[16]] = decryptDes("", "");
      decodedStrings[indexTable[17]] = decryptBase64Cipher("", "");
      decodedStrings[indexTable[18]] = decodeXorString("", "");
      decodedStrings[indexTable[19]] = decodeXorString("", "");
      decodedStrings[indexTable[20]] = decodeXorString("", "");
      decodedStrings[indexTable[21]] = decodeXorString("", "");
      decodedStrings[indexTable[22]] = decodeXorString("", "");
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key, repeating the
     * key as needed. Malformed Base64 throws IllegalArgumentException, and this method does not
     * catch it.
     */
    private static String decodeXorString(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      int kP = 0;

      StringBuilder decode = new StringBuilder();
      final char[] kC = key.toCharArray();
      for (char cC : str.toCharArray()) {
          // kP counts every character, and the modulo wraps it around the key. With key "ab",
          // input characters 0, 1 and 2 are XORed with 'a', 'b' and 'a'.
          decode.append((char) (cC ^ kC[kP++ % kC.length]));
      }
      return decode.toString();
    }

    /**
     * Base64-decodes the ciphertext, hashes the key string into key bytes, and decrypts with the
     * named cipher.
     */
    private static String decryptBase64Cipher(String str, String key) {
      try {
        byte[] eb = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));

        // derive the key from the key string
        byte[] dkey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));

        SecretKeySpec sk = new SecretKeySpec(dkey, "");
        Cipher c = Cipher.getInstance("");
        c.init(Cipher.DECRYPT_MODE, sk);
        return new String(c.doFinal(eb), StandardCharsets.UTF_8);
      } catch (Exception ex) {
        // Any failure here is printed and turned into a null return, which the caller stores as
        // the decoded string.
        ex.printStackTrace();
      }
      return null;
    }

    /**
     * Works like decryptBase64Cipher but with a DES key. Arrays.copyOf cuts or zero-pads the
     * digest to the length held in indexTable[8] before it becomes the key.
     */
    private static String decryptDes(String str, String key) {
      try {
        byte[] eb = Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8));
        // derive the key from the key string
        byte[] dkey = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
            indexTable[8]);

        SecretKeySpec sk = new SecretKeySpec(dkey, "DES");
        Cipher c = Cipher.getInstance("DES");

        c.init(Cipher.DECRYPT_MODE, sk);
        return new String(c.doFinal(eb), StandardCharsets.UTF_8);
      } catch (Exception ex) {
        // As in the other cipher routine, an exception leads to a printed stack trace and a null
        // result rather than a thrown error.
        ex.printStackTrace();
      }
      return null;
    }

    /**
     * Checks whether the given name ends with a known gzip suffix.
     *
     * @param fileName name of file
     * @return {@code true} if the given name ends with a known gzip suffix.
     */
    public static boolean isCompressedFilename(final String fileName) {
        // Delegates to the shared helper, so the answer depends only on the suffix pairs given to
        // it at class initialization.
        return fileNameUtil.isCompressedFilename(fileName);
    }

    /**
     * Maps the given name of a gzip-compressed file to the name that
     * the file should have after uncompression.
     *
     * @param fileName name of file
     * @return name of file after decompression
     */
    public static String getUncompressedFilename(final String fileName) {
        // The mapping comes from the same suffix pairs as isCompressedFilename.
        return fileNameUtil.getUncompressedFilename(fileName);
    }

    /**
     * Maps the given filename to the filename the file should have after compression with gzip.
     *
     * @param  fileName name of file (without compression suffix)
     * @return name of file after compression
     */
    public static String getCompressedFilename(final String fileName) {
        // Uses the same helper, which also received the extra string passed to its constructor.
        return fileNameUtil.getCompressedFilename(fileName);
    }

    /** Private constructor to prevent instantiation of this utility class. */
    private GzipUtils() {
    }
}
