/*
 * Bootstraps Log4j in a Servlet 3.0 or later container. When the container calls onStartup, the
 * code initializes the web initializer for the context, sets its logger context, adds a context
 * listener and registers a filter for every dispatcher type. A static block first fills the index
 * table and then the four-entry string table through the three decrypt helpers. That order matters
 * because initStrings reads constants for both the array size and the slot indexes. The strings
 * supply the startup log message, filter name, error text and URL pattern used by onStartup.
 */
package org.apache.logging.log4j.core.web;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.EnumSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.DispatcherType;
import javax.servlet.FilterRegistration;
import javax.servlet.ServletContainerInitializer;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;

public class Log4jServletContainerInitializer implements ServletContainerInitializer {
    /**
     * Decrypted text table, indexed through constants; written once by initStrings during class
     * initialization and read by onStartup.
     */
    private static String[] strings;
    /**
     * Small integer table reused as array indexes, array size, cipher mode and key length.
     */
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static boolean isGreater(final int value1, final int value2) {
        return value1 > value2;
    }

    /**
     * Hashes the key text and truncates the digest with Arrays.copyOf to constants[5] = 8 bytes,
     * the DES key size, then Base64-decodes data and decrypts it. constants[0] = 2 is
     * Cipher.DECRYPT_MODE. Any failure prints the stack trace and returns null, so the slot it
     * fills is left null.
     */
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(
                            "").digest(key.getBytes(StandardCharsets.UTF_8)),
                    Log4jServletContainerInitializer.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Log4jServletContainerInitializer.constants[0], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(final int value1, final int value2) {
        return value1 < value2;
    }

    // Decodes the string table used by this class.
    private static void initStrings() {
        // constants[4] = 4 slots; the assignments below fill indexes 0, 1, 2 and 3 through
        // constants[1], [2], [0] and [3].
        strings = new String[Log4jServletContainerInitializer.constants[4]];
        Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[1]] =
                decryptDigestKey("", "");
        Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[2]] =
                decryptDigestKey("", "");
        Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[0]] = decryptDes(
                "", "");
        Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[3]] = xorDecrypt(
                "", "");
    }

    /**
     * Same flow as decryptDes, except that the whole digest becomes the key bytes with no
     * truncation.
     */
    private static String decryptDigestKey(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Log4jServletContainerInitializer.constants[0], secretKey);
            return new String(cipher.doFinal(
                    Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    /**
     * Base64-decodes data, then XORs each character with the key character at n modulo the key
     * length, so the key repeats; for example, with a 3-character key, data index 4 uses key index
     * 1.
     */
    private static String xorDecrypt(final String data, final String key) {
        String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = Log4jServletContainerInitializer.constants[1];
        final char[] dataChars = decoded.toCharArray();
        for (int length = dataChars.length, i = Log4jServletContainerInitializer.constants[1]; isLess(i,
                length); ++i) {
            sb.append((char) (dataChars[i] ^ charArray[n % charArray.length]));
            ++n;
            "".length();
            if ("   ".length() != "   ".length()) {
                return null;
            }
        }
        decoded = String.valueOf(sb);
        return decoded;
    }

    // Index constants used throughout this class.
    private static void initConstants() {
        (constants = new int[6])[0] = "  ".length();
        // Resulting values: [0] = 2, [1] = 0, [2] = 1, [3] = 3, [4] = 4 and [5] = 0x4 ^ 0xC = 8.
        Log4jServletContainerInitializer.constants[1] = 0;
        Log4jServletContainerInitializer.constants[2] = " ".length();
        Log4jServletContainerInitializer.constants[3] = "   ".length();
        Log4jServletContainerInitializer.constants[4] = "    ".length();
        Log4jServletContainerInitializer.constants[5] = (0x4 ^ 0xC);
    }

    @Override
    public void onStartup(final Set<Class<?>> c, final ServletContext ctx) throws ServletException {
        // Acts only when the container's Servlet major version is above constants[0] = 2, that is
        // 3 or later; on older containers nothing is logged or registered.
        if (isGreater(ctx.getMajorVersion(), Log4jServletContainerInitializer.constants[0])) {
            ctx.log(Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[1]]);
            final Log4jWebInitializer initializer = Log4jWebInitializerImpl.getLog4jWebInitializer(
                    ctx);
            initializer.initialize();
            initializer.setLoggerContext();
            // The listener repeats initialize and setLoggerContext in contextInitialized, and
            // clears and deinitializes them in contextDestroyed.
            ctx.addListener(new Log4jServletContextListener());
            final FilterRegistration.Dynamic filterRegistration = ctx.addFilter(
                    Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[2]],
                    new Log4jServletFilter());
            // addFilter returns null when a filter with this name is already registered, and
            // startup then fails with UnavailableException carrying strings[2].
            if (isNull(filterRegistration)) {
                throw new UnavailableException(
                        Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[0]]);
            }
            // Maps the filter for every DispatcherType. The second argument is 0 != 0, which is
            // false, so this mapping is matched before mappings declared in the deployment
            // descriptor. The URL pattern is strings[3].
            filterRegistration.addMappingForUrlPatterns(EnumSet.allOf(DispatcherType.
                            class),
                    (Log4jServletContainerInitializer.constants[1] != 0),
                    Log4jServletContainerInitializer.strings[Log4jServletContainerInitializer.constants[3]]);
        }
    }
}
