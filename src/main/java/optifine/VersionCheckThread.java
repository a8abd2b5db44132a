/*
 * Checks for a newer release on its own thread by making one HTTP request and reading the reply. A
 * static initializer first fills an integer table and then a string table, and the string table is
 * decoded with the Base64, XOR, AES and DES helpers. The helpers read the integer table, so the
 * integer table must be filled first. run() takes its URL, header names and values, log text,
 * reply delimiter and current release string from the string table. It adds the extra headers only
 * when the snooper setting is on. When the first token of the reply compares above the current
 * release, run() passes it to Config.setNewRelease.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

/**
 * All the work is in run(). Calling start() runs it on a new thread; calling run() directly would
 * block the caller on network I/O.
 */
public class VersionCheckThread extends Thread
{

    /**
     * Filled once by initIntConstants. Its entries serve as string-table indices, loop start
     * values, the cipher mode, the DES key length and, at index 23, the size of stringConstants.
     */
    private static int[] intConstants;
    /**
     * Holds decoded text for log messages, the URL, headers, the reply delimiter and the current
     * release. A slot is null when its decryption failed.
     */
    private static String[] stringConstants;
    /**
     * Base64-decodes str1 into UTF-8 text, then XORs each char with a key char from str2. The key
     * position cycles through str2 as charLength % chars.length.
     */
    private static String decodeXorString(String str1, String str2) {
        str1 = new String(Base64.getDecoder().decode(str1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder str3 = new StringBuilder();
        char[] chars = str2.toCharArray();
        // Key position counter, advanced in step with k. The modulo below wraps it, so with a
        // 3-char key it reads key indices 0, 1, 2, 0 and so on, counted from this start value.
        int charLength = VersionCheckThread.intConstants[0];
        char[] charArray = str1.toCharArray();
        int j = charArray.length;
        int k = VersionCheckThread.intConstants[0];

        while (isLessThan(k, j)) {
            char chart = charArray[k];
            // Worked example: input char 'A' (0x41) XOR key char 'b' (0x62) gives 0x23, which is
            // '#'.
            str3.append((char)(chart ^ chars[charLength % chars.length]));
            ++charLength;

            ++k;
        }

        return String.valueOf(str3);
    }

    /**
     * Must run before initStringConstants and before any decoder, since all of them read this
     * table.
     */
    private static void initIntConstants() {
        intConstants = new int[24];
        VersionCheckThread.intConstants[0] = (53 + 14 - 66 + 149 ^ 64 + 122 - 149 + 93) & (72 + 151 - 194 + 141 ^ 32 + 187 - 53 + 24 ^ -" ".length());
        // Indices 1, 2 and 3 hold 1, 2 and 3, the lengths of strings made of one, two and three
        // spaces.
        VersionCheckThread.intConstants[1] = " ".length();
        VersionCheckThread.intConstants[2] = "  ".length();
        VersionCheckThread.intConstants[3] = "   ".length();
        VersionCheckThread.intConstants[4] = 0xa2 ^ 0xa6;
        VersionCheckThread.intConstants[5] = 0x53 ^ 0x33 ^ (0xd0 ^ 0xb5);
        VersionCheckThread.intConstants[6] = 0x80 ^ 0x86;
        VersionCheckThread.intConstants[7] = 0x15 ^ 0x12;
        VersionCheckThread.intConstants[8] = 0x97 ^ 0xb8 ^ (0xa0 ^ 0x87);
        VersionCheckThread.intConstants[9] = 31 + 57 - 8 + 74 ^ 93 + 26 - 16 + 44;
        VersionCheckThread.intConstants[10] = 0x85 ^ 0x8f;
        VersionCheckThread.intConstants[11] = 0x4e ^ 0x7a ^ (0x75 ^ 0x4a);
        VersionCheckThread.intConstants[12] = 0xa1 ^ 0xad;
        VersionCheckThread.intConstants[13] = 0xd ^ 0;
        VersionCheckThread.intConstants[14] = 0x55 ^ 0x5b;
        VersionCheckThread.intConstants[15] = 118 + 15 - 74 + 103 ^ 60 + 165 - 64 + 12;
        VersionCheckThread.intConstants[16] = 58 + 70 - -41 + 5 ^ 125 + 155 - 249 + 159;
        VersionCheckThread.intConstants[17] = 0xb1 ^ 0x8e ^ (0xec ^ 0xc2);
        VersionCheckThread.intConstants[18] = 89 + 77 - 113 + 98 ^ 88 + 42 - 75 + 78;
        VersionCheckThread.intConstants[19] = 0x39 ^ 0x2a;
        VersionCheckThread.intConstants[20] = 0x6e ^ 0x29 ^ (0xd2 ^ 0x81);
        VersionCheckThread.intConstants[21] = 36 + 179 - 42 + 8 ^ 68 + 128 - 173 + 137;
        VersionCheckThread.intConstants[22] = 0x1b ^ 0x1e ^ (0x94 ^ 0x87);
        VersionCheckThread.intConstants[23] = 0xa3 ^ 0xb4;
    }

    /**
     * This method, isNonZero, isNotNull, isAtLeast and isNotPositive each return exactly the Java
     * comparison they wrap. They stand in for inline operators in the decode loop and in run().
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Sizes the array from intConstants[23] and fills the slots indexed by intConstants[0] through
     * intConstants[22], each with one of the three decoders. A decoder that fails leaves its slot
     * null.
     */
    private static void initStringConstants() {
        stringConstants = new String[VersionCheckThread.intConstants[23]];
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[0]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[1]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[2]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[3]] = decodeXorString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[4]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[5]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[6]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[7]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[8]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[9]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[10]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[11]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[12]] = decodeXorString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[13]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[14]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[15]] = decodeXorString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[16]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[17]] = decodeXorString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[18]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[19]] = decodeXorString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[20]] = decryptDesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[21]] = decryptAesString("", "");
        VersionCheckThread.stringConstants[VersionCheckThread.intConstants[22]] = decryptAesString("", "");
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    /**
     * Hashes str2 with MessageDigest and uses the digest bytes as the secret key. It then
     * Base64-decodes str1, decrypts it and reads the result as UTF-8. Any exception is printed and
     * turned into a null return.
     */
    private static String decryptAesString(String str1, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(VersionCheckThread.intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptAesString, but Arrays.copyOf cuts or zero-pads the digest to
     * intConstants[8] bytes before building the DES key.
     */
    private static String decryptDesString(String str1, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), VersionCheckThread.intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(VersionCheckThread.intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    static {
        // Ints first, because initStringConstants and every decoder index into intConstants.
        VersionCheckThread.initIntConstants();
        VersionCheckThread.initStringConstants();
    }

    @Override
    public void run() {
        // Declared outside the try so that the inner finally can reach it to disconnect.
        HttpURLConnection httpurlconnection = null;

        try {
            Config.dbg(stringConstants[intConstants[0]]);
            URL url = new URL(stringConstants[intConstants[1]]);
            httpurlconnection = (HttpURLConnection)url.openConnection();

            // With the snooper setting off, the request carries none of the headers below.
            if (isNonZero(Config.getGameSettings().snooperEnabled ? 1 : 0)) {
                httpurlconnection.setRequestProperty(stringConstants[intConstants[2]], stringConstants[intConstants[3]]);
                // The header value is a fixed prefix followed by the client mod name from
                // ClientBrandRetriever.
                httpurlconnection.setRequestProperty(stringConstants[intConstants[4]], String.valueOf(new StringBuilder().append(stringConstants[intConstants[5]]).append(ClientBrandRetriever.getClientModName())));
                httpurlconnection.setRequestProperty(stringConstants[intConstants[6]], stringConstants[intConstants[7]]);
                httpurlconnection.setRequestProperty(stringConstants[intConstants[8]], stringConstants[intConstants[9]]);
                // Looks up a system property whose name comes from stringConstants[12] and appends
                // its value to a prefix.
                httpurlconnection.setRequestProperty(stringConstants[intConstants[10]], String.valueOf(new StringBuilder().append(stringConstants[intConstants[11]]).append(System.getProperty(stringConstants[intConstants[12]]))));
                httpurlconnection.setRequestProperty(stringConstants[intConstants[13]], String.valueOf(new StringBuilder().append(stringConstants[intConstants[14]]).append(Config.getAvailableProcessors())));
                httpurlconnection.setRequestProperty(stringConstants[intConstants[15]], String.valueOf(new StringBuilder().append(stringConstants[intConstants[16]]).append(Config.openGlVersion)));
                httpurlconnection.setRequestProperty(stringConstants[intConstants[17]], String.valueOf(new StringBuilder().append(stringConstants[intConstants[18]]).append(Config.openGlVendor)));
            }

            // intConstants[1] is 1, so input is enabled. The output flag follows whether
            // intConstants[0] is nonzero.
            httpurlconnection.setDoInput(intConstants[1] != 0);
            httpurlconnection.setDoOutput(intConstants[0] != 0);
            httpurlconnection.connect();

            try {
                // Reads the whole reply into one string and closes the stream, then splits the
                // reply on the delimiter from stringConstants[19].
                InputStream inputstream = httpurlconnection.getInputStream();
                String s = Config.readInputStream(inputstream);
                inputstream.close();
                String[] tokens = Config.tokenize(s, stringConstants[intConstants[19]]);

                // Needs at least one token. Only the first token, trimmed, is treated as the
                // release.
                if (isAtLeast(tokens.length, intConstants[1])) {
                    String release = tokens[intConstants[0]].trim();
                    Config.dbg(String.valueOf(new StringBuilder().append(stringConstants[intConstants[20]]).append(release)));

                    // Config.setNewRelease runs only when compareRelease against
                    // stringConstants[21] returns a positive result. A result of zero or below
                    // changes nothing.
                    if (!isNotPositive(Config.compareRelease(release, stringConstants[intConstants[21]]))) {
                        Config.setNewRelease(release);
                    }
                }
            }
            finally {
                // Disconnects even when reading or parsing throws. The exception still reaches the
                // outer catch.
                if (isNotNull(httpurlconnection)) {
                    httpurlconnection.disconnect();
                }
            }
        }
        catch (Exception exception) {
            // Every failure, from URL creation through parsing, is logged as the class name, a
            // separator and the message. Nothing is rethrown, so the thread ends quietly.
            Config.dbg(String.valueOf(new StringBuilder().append(exception.getClass().getName()).append(stringConstants[intConstants[22]]).append(exception.getMessage())));
        }
    }
}
