/*
 * Resolves a field by its exact name on the class held by a ReflectorClass, makes it accessible,
 * and returns null when the class or the field is absent. getField reads the target class on each
 * call and looks only at fields declared directly on that class. When the name is not found, it
 * logs a message built from lookupStrings. The static block fills lookupInts and then
 * lookupStrings through the decode helpers, so both tables are ready before getField runs.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorName implements IFieldLocator {
    private ReflectorClass reflectorClass;
    /**
     * Holds array indices, the setAccessible flag and the cipher mode; every other static member
     * reads it.
     */
    private static int[] lookupInts;
    private static String[] lookupStrings;
    private String targetFieldName;

    /**
     * Stores both arguments; nothing is resolved until getField is called.
     */
    public FieldLocatorName(final ReflectorClass reflectorClass, final String targetFieldName) {
        this.reflectorClass = null;
        this.targetFieldName = null;
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
    }

    private static void initIntTable() {
        (FieldLocatorName.lookupInts = new int[3])[0] = " ".length();
        FieldLocatorName.lookupInts[1] = ((0xDF ^ 0x8C) & ~(0x3D ^ 0x6E));
        FieldLocatorName.lookupInts[2] = "  ".length();
    }

    /**
     * Fills the two text pieces that getField places before the class name and the field name in
     * its log message.
     */
    private static void initStringTable() {
        (FieldLocatorName.lookupStrings = new String[lookupInts[2]])[lookupInts[1]] = decodeXorString("", "");
        FieldLocatorName.lookupStrings[lookupInts[0]] = decryptDesString("", "");
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Decrypts Base64 text using the full digest of the key string as key bytes, without
     * truncation; lookupInts[2] is 2, Cipher.DECRYPT_MODE. Any exception is printed and null is
     * returned.
     */
    private static String decryptDesString(final String encryptedText, final String StringUsingForDecrypt) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(StringUsingForDecrypt.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(lookupInts[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same cycling XOR: position i uses the key character at n % key length, with both
     * counters starting at lookupInts[1].
     */
    private static String decodeXorString(final String encodedText, final String StringUsingForDecrypt) {
        final String s = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = StringUsingForDecrypt.toCharArray();
        int n = FieldLocatorName.lookupInts[1];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = FieldLocatorName.lookupInts[1];
        while (isLessThan(i, length)) {
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public Field getField() {
        // The holder may have no class, in which case no field lookup is tried.
        final Class cls = this.reflectorClass.getTargetClass();
        if (isNull(cls)) {
            return null;
        }
        try {
            // getDeclaredField sees only fields declared on cls itself, not inherited ones.
            final Field field = cls.getDeclaredField(this.targetFieldName);
            // lookupInts[0] is 1, so this passes true and allows access to private fields.
            field.setAccessible(lookupInts[0] != 0);
            return field;
        } catch (NoSuchFieldException ignored) {
            // A missing field is logged with the class and field name; the other failures below
            // only print a stack trace.
            Config.log(
                    String.valueOf(new StringBuilder().append(FieldLocatorName.lookupStrings[lookupInts[1]])
                            .append(cls.getName()).append(FieldLocatorName.lookupStrings[lookupInts[0]])
                            .append(this.targetFieldName)));
            return null;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    static {
        // Order matters because initStringTable reads lookupInts for its size, indices and decoder
        // counters.
        initIntTable();
        initStringTable();
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
