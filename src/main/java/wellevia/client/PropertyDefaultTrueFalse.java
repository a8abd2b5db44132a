package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property
{
    private static int[] intConstants;
    public static final String[] USER_VALUES;
    public static final String[] PROPERTY_VALUES;
    private static String[] stringTable;

    static 
    {
        initIntConstants();
        initStringTable();
        PROPERTY_VALUES = new String[]
                {
                        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.intConstants[1]],
                        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.intConstants[0]],
                        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.intConstants[2]]
                };
        USER_VALUES = new String[]
                {
                        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.intConstants[3]],
                        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.intConstants[4]],
                        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.intConstants[5]]
                };
    }

    @Override
    public String getUserValue()
    {
        String s;

        if (isNonZero(this.isDefault() ? 1 : 0))
        {
            s = Lang.getDefault();
        }
        else if (isNonZero(this.isTrue() ? 1 : 0))
        {
            s = Lang.getOn();
        }
        else if (isNonZero(this.isFalse() ? 1 : 0))
        {
            s = Lang.getOff();
        }
        else
        {
            s = super.getUserValue();
        }

        return s;
    }

    public PropertyDefaultTrueFalse(String name, String userName, int defaultValue)
    {
        super(name, PropertyDefaultTrueFalse.PROPERTY_VALUES, userName, PropertyDefaultTrueFalse.USER_VALUES, defaultValue);
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXorString(String input, String key)
    {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = (new StringBuilder());
        char[] achar = key.toCharArray();
        int i = intConstants[1];
        char[] achar1 = input.toCharArray();
        int j = achar1.length;

        for (int k = intConstants[1]; isLessThan(k, j); ++k)
        {
            char c0 = achar1[k];
            stringbuilder.append((char)(c0 ^ achar[i % achar.length]));
            ++i;
        }

        return String.valueOf(stringbuilder);
    }

    public boolean isDefault()
    {
        return isZero(this.getValue()) & true;
    }

    // Key is the MD5 digest of the seed.
    private static String decryptBlowfish(String ciphertext, String seed)
    {
        try
        {
            String s = "MD5";
            MessageDigest messagedigest = MessageDigest.getInstance(s);
            byte[] abyte = messagedigest.digest(seed.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretkeyspec = new SecretKeySpec(abyte, "Blowfish");
            String s1 = "Blowfish";
            Cipher cipher = Cipher.getInstance(s1);
            cipher.init(intConstants[2], secretkeyspec);
            byte[] abyte1 = ciphertext.getBytes(StandardCharsets.UTF_8);
            byte[] abyte2 = Base64.getDecoder().decode(abyte1);
            byte[] abyte3 = cipher.doFinal(abyte2);
            return new String(abyte3, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    public boolean isFalse()
    {
        return isEqual(this.getValue(), intConstants[2]) & true;
    }

    private static boolean isLessThan(int p_isLessThan_0_, int p_isLessThan_1_)
    {
        return p_isLessThan_0_ < p_isLessThan_1_;
    }

    public boolean isTrue()
    {
        return isEqual(this.getValue(), intConstants[0]) & true;
    }

    private static boolean isZero(int p_isZero_0_)
    {
        return p_isZero_0_ == 0;
    }

    private static void initIntConstants()
    {
        intConstants = new int[] {1, 0, 2, 3, 4, 5, 6, 8};
    }

    private static void initStringTable()
    {
        stringTable = new String[intConstants[6]];
        stringTable[intConstants[1]] = decryptBlowfish("PzQHuEOe5zA=", "dFJts");
        stringTable[intConstants[0]] = decryptBlowfish("g3sOrGO/zJQ=", "YOcvG");
        stringTable[intConstants[2]] = decryptDes("", "");
        stringTable[intConstants[3]] = decryptDes("", "");
        stringTable[intConstants[4]] = decryptDes("", "");
        stringTable[intConstants[5]] = decodeXorString("DgUJ", "ACODA");
    }

    // Key is the first 8 bytes of the MD5 digest of the seed.
    private static String decryptDes(String data, String seed)
    {
        try
        {
            String s = "MD5";
            MessageDigest messagedigest = MessageDigest.getInstance(s);
            byte[] abyte = messagedigest.digest(seed.getBytes(StandardCharsets.UTF_8));
            abyte = Arrays.copyOf(abyte, intConstants[7]);
            SecretKeySpec secretkeyspec = new SecretKeySpec(abyte, "DES");
            String s1 = "DES";
            Cipher cipher = Cipher.getInstance(s1);
            cipher.init(intConstants[2], secretkeyspec);
            byte[] abyte1 = data.getBytes(StandardCharsets.UTF_8);
            byte[] abyte2 = Base64.getDecoder().decode(abyte1);
            byte[] abyte3 = cipher.doFinal(abyte2);
            return new String(abyte3, StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(int p_isEqual_0_, int p_isEqual_1_)
    {
        return p_isEqual_0_ == p_isEqual_1_;
    }

    private static boolean isNonZero(int p_isNonZero_0_)
    {
        return p_isNonZero_0_ != 0;
    }
}
