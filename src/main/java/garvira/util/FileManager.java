/*
 * Builds a root folder with two folders inside it, and saves and loads Gson JSON files. The static
 * initializer fills a small int table first, then decodes the three folder names with it and
 * builds the File objects. init() then creates any of those folders that are absent. The int table
 * also picks the array slots, the cipher mode and the true/false results of the writer.
 */
package garvira.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileManager {

    /**
     * Built from pathStrings[0]. The other two folders are built as children of it, so they always
     * sit inside it.
     */
    private static File ROOT_DIR;
    private static File MODS_DIR;
    private static File OPTIONS_DIR;

    private static String[] pathStrings;
    /**
     * Holds 1, 0, 2 and 3 at indexes 0 to 3. Every index into pathStrings, the decryption mode and
     * the writer's return values are read from here.
     */
    private static int[] intConstants;

    private static Gson gson;

    static {
        // initIntConstants must run before initPathStrings, because the decoders and the slot
        // indexes read this table; in the other order they would index a null array.
        initIntConstants();
        initPathStrings();
        gson = new Gson();
        ROOT_DIR = new File(pathStrings[intConstants[1]]);
        MODS_DIR = new File(ROOT_DIR, pathStrings[intConstants[0]]);
        OPTIONS_DIR = new File(ROOT_DIR, pathStrings[intConstants[2]]);
    }

    /**
     * Can be called more than once, since each folder is created only when missing and mkdirs also
     * creates missing parents. The boolean results of mkdirs are ignored, so a folder that cannot
     * be created goes unreported here.
     */
    public static void init() {
        if (isZero((ROOT_DIR.exists() ? 1 : 0))) {
            ROOT_DIR.mkdirs();
        }
        if (!MODS_DIR.exists()) {
            MODS_DIR.mkdirs();
        }
        if (!OPTIONS_DIR.exists()) {
            OPTIONS_DIR.mkdirs();
        }
    }

    /**
     * FileOutputStream truncates, so the whole file is replaced by the JSON of data, encoded with
     * the platform default charset. Returns true (1 != 0) on success, or false (0 != 0) after
     * printing the trace of an IOException.
     */
    public static boolean writeJsonToFile(File file, Object data) {
        try {
            // Neither createNewFile nor FileOutputStream creates parent folders, so the file's
            // folder must already exist, for example through init().
            if (isZero((file.exists() ? 1 : 0))) {
                file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(gson.toJson(data).getBytes());
                fileOutputStream.flush();
            }
            return intConstants[0] != 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return intConstants[1] != 0;
    }

    /**
     * Reads with the default charset and joins the lines with no separator; readLine drops the
     * line breaks, which JSON treats as whitespace. Any exception, such as a missing file or
     * malformed JSON, yields null, so callers cannot tell a failure from an empty file or one
     * holding JSON null.
     */
    public static <T> T readFromJson(File file, Class<T> clazz) {
        try {
            StringBuilder sb = new StringBuilder();
            try (FileInputStream is = new FileInputStream(file);
                    InputStreamReader isReader = new InputStreamReader(is);
                    BufferedReader reader = new BufferedReader(isReader)) {
                String str;
                while (isNotNull((str = reader.readLine()))) {
                    sb.append(str);
                }
            }
            return gson.fromJson(String.valueOf(sb), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static File getRootDir() {
        return ROOT_DIR;
    }

    public static File getModsDir() {
        return MODS_DIR;
    }

    public static File getOptionsDir() {
        return OPTIONS_DIR;
    }

    public static Gson getGson() {
        return gson;
    }

    private static boolean isNotNull(Object string) {
        return string != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Base64-decodes the input and decrypts it with Blowfish, keyed by the MD5 of the given key
    private static String decryptBlowfish(String encoded, String key) {
        // MD5 turns a key of any length into 16 bytes for the Blowfish key. Mode intConstants[2]
        // is 2, which is Cipher.DECRYPT_MODE. Any failure prints its trace and returns null.
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input and XORs each character with the repeating key
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        // i walks the decoded text and j moves in step with it, so j % key.length() repeats the
        // key: with a 5-character key, index 6 uses key character 1. An empty key throws
        // ArithmeticException.
        for (int i = intConstants[1], encodedLength = encoded.length(), j = intConstants[1]; isLessThan(i, encodedLength); i++, j++) {
            result.append((char) (encoded.toCharArray()[i] ^ key.toCharArray()[j % key.length()]));
        }
        return String.valueOf(result);
    }

    private static void initPathStrings() {
        // Slot 0 feeds ROOT_DIR, slot 1 feeds MODS_DIR and slot 2 feeds OPTIONS_DIR, matching the
        // indexes in the static initializer.
        pathStrings = new String[intConstants[3]];
        pathStrings[intConstants[1]] = decryptBlowfish("116nZ2DvXT4=", "sXxpn");
        pathStrings[intConstants[0]] = decodeXorString("HAAIOA==", "QolKa");
        pathStrings[intConstants[2]] = decryptBlowfish("hQzYmGd8bDA=", "hxosN");
    }

    private static boolean isLessThan(int i, int encodedLength) {
        return i < encodedLength;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // The lengths of 1-, 2- and 3-character strings supply 1, 2 and 3.
        intConstants[0] = " ".length();
        // evaluates to 0
        intConstants[1] = (0xd3 ^ 0x9f ^ 22 + 104 - 52 + 53) & (0xa9 ^ 0xb4 ^ (0x1b ^ 0x35) ^ -" ".length());
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
    }

}
