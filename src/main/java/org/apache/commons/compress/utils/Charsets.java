package org.apache.commons.compress.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Charsets {
	
	private static String[] lookupTable;
	
	private static int[] indexTable;

	public static final Charset ISO_8859_1;

	public static final Charset US_ASCII;

	public static final Charset UTF_16;

	public static final Charset UTF_16BE;

	public static final Charset UTF_16LE;

	public static final Charset UTF_8;
	
	static
	{
		initIndexTable();
		initLookupTable();
		ISO_8859_1 = Charset.forName(lookupTable[indexTable[0]]);
		US_ASCII = Charset.forName(lookupTable[indexTable[1]]);
		UTF_16 = Charset.forName(lookupTable[indexTable[2]]);
		UTF_16BE = Charset.forName(lookupTable[indexTable[3]]);
		UTF_16LE = Charset.forName(lookupTable[indexTable[4]]);
		UTF_8 = Charset.forName(lookupTable[indexTable[5]]);
	}
	
	private static void initIndexTable()
	{
		indexTable = new int[8];
		indexTable[0] = (15 + 59 - 67 + 153 ^ 47 + 95 - 9 + 43) & (0x36 ^ 0x59 ^ 105 + 22 - 101 + 101 ^ -" ".length());
		indexTable[1] = " ".length();
		indexTable[2] = "  ".length();
		indexTable[3] = "   ".length();
		indexTable[4] = 0x61 ^ 0x33 ^ (0x1C ^ 0x4A);
		indexTable[5] = (89 + 83 - 26 + 19 ^ 137 + 71 - 149 + 101);
		indexTable[6] = 3 ^ 5;
		indexTable[7] = 0x90 ^ 0xC0 ^ (1 ^ 0x59);
	}
	
	private static void initLookupTable()
	{	
		lookupTable = new String[indexTable[6]];
		lookupTable[indexTable[0]] = decodeXor("", "");
		lookupTable[indexTable[1]] = decodeXor("", "");
		lookupTable[indexTable[2]] = decryptDesWithDigest("", "");
		lookupTable[indexTable[3]] = decryptCipherWithDigest("", "");
		lookupTable[indexTable[4]] = decryptDesWithDigest("", "");
		lookupTable[indexTable[5]] = decryptDesWithDigest("", "");
	}

	// DES key made from the first 8 bytes of the digest of s2
	private static String decryptDesWithDigest(String s1, String s2) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8))
							,
							indexTable[7]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indexTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptCipherWithDigest(String s1, String s2) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)),"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(indexTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNull(Object obj)
	{
		return obj == null;
	}

	// s1 is Base64 text, XORed char by char with the repeating key s2
	private static String decodeXor(String s1, String s2) {
		s1=new String(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keys = s2.toCharArray();
		int offset = indexTable[0];
		for (char c : s1.toCharArray()) {
			result.append((char) (c ^ keys[offset++ % keys.length]));
		}
		return String.valueOf(result);
	}
	
	/**
	 *
	 * Returns the given Charset or the default Charset if the given Charset is
	 * null.
	 *
	 * @param charset
	 *
	 *            A charset or null.
	 *
	 * @return the given Charset or the default Charset if the given Charset is
	 *         null
	 * @see Charset#defaultCharset()
	 *
	 */
	public static Charset toCharset(final Charset charset) {
		return (isNull(charset)) ? Charset.defaultCharset() : charset;
	}

	/**
	 *
	 * Returns a Charset for the named charset. If the name is null, return the
	 * default Charset.
	 *
	 * @param charset
	 *
	 *            The name of the requested charset, may be null.
	 *
	 * @return a Charset for the named charset
	 * @throws java.nio.charset.UnsupportedCharsetException
	 *
	 *             If the named charset is unavailable
	 *
	 */
	public static Charset toCharset(final String charset) {
		return (isNull(charset)) ? Charset.defaultCharset() : Charset.forName(charset);
	}

}
