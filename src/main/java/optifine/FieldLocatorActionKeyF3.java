/*
 * Finds, by reflection on the running Minecraft client, the field that sits after the
 * renderChunksMany flag, for callers of IFieldLocator. getFieldRenderChunksMany sets that public
 * flag to two values in turn. After each change it records which boolean fields read true, then
 * which read false. It then restores the flag and keeps the single field found in both scans.
 * getField passes that field to ReflectorRaw to reach a boolean field after it, and logs text from
 * lookupStrings on failure; the static block fills lookupInts first and lookupStrings from it.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class FieldLocatorActionKeyF3 implements IFieldLocator {
    /**
     * Log message pieces, indexed through lookupInts and filled once by initStringTable.
     */
    private static String[] lookupStrings;
    /**
     * Small integer constants used as array indices, flag values, cipher mode and key length; they
     * must be filled before lookupStrings.
     */
    private static int[] lookupInts;

    /**
     * Returns null unless exactly one field survives the intersection, so finding no matching
     * boolean field and finding several both count as failure.
     */
    private Field getFieldRenderChunksMany() {
        Minecraft mc = Minecraft.getMinecraft();
        // Saved so the live client flag can be put back after probing.
        boolean rcm = mc.renderChunksMany;
        Field[] fields = Minecraft.class.getDeclaredFields();
        // lookupInts[1] is 1, so this sets the flag true before collecting the boolean fields that
        // now hold TRUE.
        mc.renderChunksMany = lookupInts[1] != 0;
        Field[] fieldst = ReflectorRaw.getFields(mc, fields, Boolean.TYPE, Boolean.TRUE);
        mc.renderChunksMany = lookupInts[0] != 0;
        Field[] fieldsf = ReflectorRaw.getFields(mc, fields, Boolean.TYPE, Boolean.FALSE);
        // Restores the saved flag before the results are compared.
        mc.renderChunksMany = rcm;
        Set<Field> sett = new HashSet<Field>(Arrays.asList(fieldst));
        Set<Field> setf = new HashSet<Field>(Arrays.asList(fieldsf));
        Set<Field> setAll = new HashSet<Field>(sett);
        // Keeps only fields present in both scans, that is, those whose value followed each change
        // of the flag.
        setAll.retainAll(setf);
        Field[] fieldsAll = setAll.toArray(new Field[setAll.size()]);
        if (fieldsAll.length != 1) {
            return null;
        }
        return fieldsAll[0];
    }

    /**
     * Base64-decodes the text, then decrypts it with a DES key made from the digest of the key
     * string, cut to lookupInts[5] bytes; any failure prints a stack trace and yields null.
     */
    private static String decryptDesString(final String encryptedText, final String StringUsingForDecrypt) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest
                    .getInstance("").digest(StringUsingForDecrypt.getBytes(StandardCharsets.UTF_8)),
                    lookupInts[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // lookupInts[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(lookupInts[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Must run before initStringTable, which sizes and indexes lookupStrings with these values.
     */
    private static void initIntTable() {
        (FieldLocatorActionKeyF3.lookupInts = new int[6])[0] = ((0xAB ^ 0x9C) & ~(0x40 ^ 0x77));
        FieldLocatorActionKeyF3.lookupInts[1] = " ".length();
        FieldLocatorActionKeyF3.lookupInts[2] = "  ".length();
        FieldLocatorActionKeyF3.lookupInts[3] = "   ".length();
        FieldLocatorActionKeyF3.lookupInts[4] = (0xC5 ^ 0xC1);
        FieldLocatorActionKeyF3.lookupInts[5] = (0x9 ^ 0x7D ^ (0x6F ^ 0x13));
    }

    /**
     * Fills the slots at lookupInts[0] to lookupInts[3], which getField reads as two pairs of text
     * placed around the class name.
     */
    private static void initStringTable() {
        (FieldLocatorActionKeyF3.lookupStrings = new String[lookupInts[4]])[lookupInts[0]] = decryptDesString("", "");
        FieldLocatorActionKeyF3.lookupStrings[lookupInts[1]] = decryptDesString("", "");
        FieldLocatorActionKeyF3.lookupStrings[lookupInts[2]] = decryptDesString("", "");
        FieldLocatorActionKeyF3.lookupStrings[lookupInts[3]] = decodeXorString("", "");
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * XORs each Base64-decoded character with a key character, cycling through the key: with key
     * "ab" the characters are XORed with a, b, a and so on. A key with no characters fails on the
     * modulo as soon as the text has one character.
     */
    private static String decodeXorString(final String encodedText, final String StringUsingForDecrypt) {
        final String s = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = StringUsingForDecrypt.toCharArray();
        int n = FieldLocatorActionKeyF3.lookupInts[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = FieldLocatorActionKeyF3.lookupInts[0];
        while (isLessThan(i, length)) {
            // n % key length wraps the key index back to the start of the key.
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
            ++i;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Logs and returns null when either lookup step fails; otherwise returns the field that
     * follows the flag.
     */
    @Override
    public Field getField() {
        final Class cls = Minecraft.class;
        final Field fieldRenderChunksMany = this.getFieldRenderChunksMany();
        if (isNull(fieldRenderChunksMany)) {
            Config.log(
                    String.valueOf(new StringBuilder().append(FieldLocatorActionKeyF3.lookupStrings[lookupInts[0]])
                            .append(cls.getName()).append(FieldLocatorActionKeyF3.lookupStrings[lookupInts[1]])));
            return null;
        }
        // Asks ReflectorRaw.getFieldAfter for the boolean field it places after the flag field,
        // using lookupInts[0] as its index argument.
        final Field fieldAfter = ReflectorRaw.getFieldAfter(Minecraft.class, fieldRenderChunksMany, Boolean.TYPE,
                lookupInts[0]);
        if (isNull(fieldAfter)) {
            Config.log(
                    String.valueOf(new StringBuilder().append(FieldLocatorActionKeyF3.lookupStrings[lookupInts[2]])
                            .append(cls.getName()).append(FieldLocatorActionKeyF3.lookupStrings[lookupInts[3]])));
            return null;
        }
        return fieldAfter;
    }

    static {
        // The integer table is filled first because the string table and both decoders read it.
        initIntTable();
        initStringTable();
    }
}
