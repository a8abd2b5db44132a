/*
 * Ties the Log4j web initializer to a servlet context's lifecycle. contextInitialized stores the
 * context, fetches the initializer, initializes it and sets its logger context. contextDestroyed
 * clears that logger context and then deinitializes. The two instance fields carry state between
 * these callbacks, so contextDestroyed needs contextInitialized to have run first. A static block
 * builds the index table and then a four-entry string table of log and error messages through the
 * three decrypt helpers.
 */
package org.apache.logging.log4j.core.web;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.UnavailableException;

public class Log4jServletContextListener implements ServletContextListener
{
    private static String[] strings;
    private static int[] constants;
    /**
     * Both fields are null until contextInitialized assigns them, and contextDestroyed reads them.
     */
    private Log4jWebInitializer initializer;
    private ServletContext servletContext;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLess(final int value1, final int value2) {
        return value1 < value2;
    }

    @Override
    public void contextInitialized(final ServletContextEvent sce) {
        (this.servletContext = sce.getServletContext()).log(
                Log4jServletContextListener.strings[Log4jServletContextListener.constants[0]]);
        // The statement above stores the context and logs strings[0] in one chained expression, so
        // servletContext is set before the initializer is fetched for it.
        this.initializer = Log4jWebInitializerImpl.getLog4jWebInitializer(this.servletContext);
        try {
            this.initializer.initialize();
            this.initializer.setLoggerContext();
            "".length();
            if ("   ".length() <= -" ".length()) {
                return;
            }
        } catch (UnavailableException e) {
            // A checked UnavailableException from initialize or setLoggerContext is rethrown
            // unchecked, because contextInitialized cannot declare it; the message is strings[1]
            // and the cause is kept.
            throw new RuntimeException(
                    Log4jServletContextListener.strings[Log4jServletContextListener.constants[1]], e);
        }
    }

    /**
     * Hashes the key and keeps the first constants[5] = 8 bytes as the DES key, then decrypts the
     * Base64-decoded data in mode constants[2] = 2, Cipher.DECRYPT_MODE. On any failure it prints
     * the stack trace and returns null.
     */
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(
                            "").digest(key.getBytes(StandardCharsets.UTF_8)),
                    Log4jServletContextListener.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Log4jServletContextListener.constants[2], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDes, but the full digest is the key, with no truncation.
     */
    private static String decryptDigestKey(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Log4jServletContextListener.constants[2], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes the string table used by this class.
    private static void initStrings() {
        // constants[4] = 0x49 ^ 0x4D = 4 slots, filled at indexes 0 to 3 by the lines below.
        strings = new String[Log4jServletContextListener.constants[4]];
        Log4jServletContextListener.strings[Log4jServletContextListener.constants[0]] = decryptDigestKey(
                "", "");
        Log4jServletContextListener.strings[Log4jServletContextListener.constants[1]] = decryptDes("", "");
        Log4jServletContextListener.strings[Log4jServletContextListener.constants[2]] = xorDecrypt("", "");
        Log4jServletContextListener.strings[Log4jServletContextListener.constants[3]] = decryptDigestKey(
                "", "");
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    // Index constants used throughout this class.
    private static void initConstants() {
        (constants = new int[6])[0] = 0;
        // Resulting values: [0] = 0, [1] = 1, [2] = 2, [3] = 3, [4] = 4 and [5] = 8.
        Log4jServletContextListener.constants[1] = " ".length();
        Log4jServletContextListener.constants[2] = "  ".length();
        Log4jServletContextListener.constants[3] = "   ".length();
        Log4jServletContextListener.constants[4] = (0x49 ^ 0x4D);
        Log4jServletContextListener.constants[5] = (0x4 ^ 0xC);
    }

    @Override
    public void contextDestroyed(final ServletContextEvent sce) {
        // Throws IllegalStateException with strings[2] unless contextInitialized has stored both
        // the context and the initializer.
        if (!isNotNull(this.servletContext) || isNull(this.initializer)) {
            throw new IllegalStateException(
                    Log4jServletContextListener.strings[Log4jServletContextListener.constants[2]]);
        }
        this.servletContext.log(Log4jServletContextListener.strings[Log4jServletContextListener.constants[3]]);
        // Clears the logger context before deinitializing, the reverse of the setup order in
        // contextInitialized.
        this.initializer.clearLoggerContext();
        this.initializer.deinitialize();
    }

    /**
     * Base64-decodes data, then XORs each character with the key character at n modulo the key
     * length, with n starting at 0; for example, a 2-character key is used at indexes 0, 1, 0, 1.
     */
    private static String xorDecrypt(final String data, final String key) {
        String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = Log4jServletContextListener.constants[0];
        final char[] dataChars = decoded.toCharArray();
        for (int length = dataChars.length, i = Log4jServletContextListener.constants[0]; isLess(i,
                length); ++i) {
            sb.append((char) (dataChars[i] ^ charArray[n % charArray.length]));
            ++n;
            "".length();
            if (-"  ".length() > 0) {
                return null;
            }
        }
        decoded = String.valueOf(sb);
        return decoded;
    }

}
