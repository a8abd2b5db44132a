/*
 * HTTP authentication service limited to the Minecraft agent: it builds
 * LegacyMinecraftSessionService and LegacyUserAuthentication objects bound to itself and refuses
 * to build a profile repository. Its error texts sit in a static messages table filled once at
 * class load. Each entry is decoded either by a repeating-key XOR over Base64 or by DES
 * decryption, with sizes and indices read from a small numbers table.
 */
package com.mojang.authlib.legacy;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.HttpAuthenticationService;

import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.Validate;

public class LegacyAuthenticationService extends HttpAuthenticationService {
    /**
     * After initNumbers it holds 0, 1, 2 and 8, used as message indices, the messages size, the
     * cipher mode and the DES key length.
     */
    private static int[] numbers;
    private static String[] messages;

    static {
        // Must run before initMessages, which reads numbers for the array size and both slot
        // indices.
        initNumbers();
        initMessages();
    }

    protected LegacyAuthenticationService(final Proxy proxy) {
        super(proxy);
    }

    private static void initNumbers() {
        numbers = new int[3 + 8 - 10 + 3];
        LegacyAuthenticationService.numbers[0] = 0;
        LegacyAuthenticationService.numbers[1] = " ".length();
        LegacyAuthenticationService.numbers[2] = "  ".length();
        LegacyAuthenticationService.numbers[3] = 8;
    }

    private static boolean isDifferent(final Object first, final Object second) {
        // Reference comparison, not equals, so only the identical instance counts as the same.
        return first != second;
    }

    @Override
    public LegacyMinecraftSessionService createMinecraftSessionService() {
        return new LegacyMinecraftSessionService(this);
    }

    @Override
    public GameProfileRepository createProfileRepository() {
        // Always throws; messages[1] is the DES-decoded text, which is null if decryption failed.
        throw new UnsupportedOperationException(LegacyAuthenticationService.messages[LegacyAuthenticationService.numbers[1]]);
    }

    @Override
    public LegacyUserAuthentication createUserAuthentication(final Agent agent) {
        // A null agent fails here with NullPointerException before the identity check.
        Validate.notNull(agent);
        "".length();
        // Any agent object other than the Agent.MINECRAFT instance is rejected with messages[0].
        if (isDifferent(agent, Agent.MINECRAFT)) {
            throw new IllegalArgumentException(LegacyAuthenticationService.messages[LegacyAuthenticationService.numbers[0]]);
        }
        return new LegacyUserAuthentication(this);
    }

    private static void initMessages() {
        messages = new String[LegacyAuthenticationService.numbers[2]];
        LegacyAuthenticationService.messages[LegacyAuthenticationService.numbers[0]] = xorDecode("",
                "");
        LegacyAuthenticationService.messages[LegacyAuthenticationService.numbers[1]] = desDecode("",
                "");
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    // Decodes Base64 text and XORs it with the repeating key.
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int i = LegacyAuthenticationService.numbers[0];
        final char[] charArray2 = encoded.toCharArray();
        final int length = charArray2.length;
        int j = LegacyAuthenticationService.numbers[0];
        while (isLess(j, length)) {
            final char c = charArray2[j];
            // The key repeats because i % key length wraps: with a 3-char key, the fifth character
            // (i = 4) uses key[1].
            stringBuilder.append((char)(c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            ++j;
            "".length();
            if (4 <= 3) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    // Decrypts Base64 DES ciphertext with a key taken from the digest of the password.
    private static String desDecode(final String encoded, final String password) {
        try {
            // The digest is cut to its first numbers[3] = 8 bytes, the key size DES expects.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), LegacyAuthenticationService.numbers[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // numbers[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(LegacyAuthenticationService.numbers[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and becomes null, so the stored message may be null.
            ex.printStackTrace();
            return null;
        }
    }
}
