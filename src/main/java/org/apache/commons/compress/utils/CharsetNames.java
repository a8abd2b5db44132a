/*
 * Builds six public string constants when the class loads. It first fills an integer table, then
 * decodes a string table by taking Base64 text and either XORing it with a repeating key or
 * decrypting it with a cipher keyed from a message digest, and finally reads each constant from a
 * slot chosen by the integer table. Both decryption helpers print the stack trace and return null
 * on any exception, so a constant can end up null.
 */
package org.apache.commons.compress.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CharsetNames {
	private static String[] lookupTable;
	/**
	 * Supplies every table size, slot, start offset, key length and cipher mode used below, so it
	 * must be filled before anything else.
	 */
	private static int[] indexTable;
	
	public static final String ISO_8859_1;
	public static final String US_ASCII;
	public static final String UTF_16;
	public static final String UTF_16BE;
	public static final String UTF_16LE;
	public static final String UTF_8;
	
	/**
	 * The integer table must be built first, because initLookupTable reads indexTable and would
	 * throw NullPointerException if it were still unset.
	 */
	static
	{
		initIndexTable();
		initLookupTable();
		// Constants are not read in declaration order; each one takes the slot named by its own
		// index-table entry.
		ISO_8859_1 = lookupTable[indexTable[0]];
		US_ASCII = lookupTable[indexTable[1]];
		UTF_16LE = lookupTable[indexTable[2]];
		UTF_8 = lookupTable[indexTable[3]];
		UTF_16 = lookupTable[indexTable[4]];
		UTF_16BE = lookupTable[indexTable[5]];
	}

	private static void initIndexTable()
	{
		indexTable = new int[8];
		indexTable[0] = (0xB9 ^ 0x9F ^ (0xF3 ^ 0x8B)) & (51 + 69 - -77 + 8 ^ 5 + 16 - -91 + 35 ^ -" ".length());
		indexTable[1] = " ".length();
		indexTable[2] = "  ".length();
		indexTable[3] = "   ".length();
		indexTable[4] = 0xBF ^ 0xBB;
		indexTable[5] = (24 + 123 - 74 + 68 ^ 41 + 65 - 44 + 74);
		indexTable[6] = 0x3B ^ 0x3D;
		indexTable[7] = 0x9D ^ 0x95;
	}
	
	private static void initLookupTable()
	{
		lookupTable = new String[indexTable[6]];
		lookupTable[indexTable[0]] = decryptDesWithDigest("", "");
		lookupTable[indexTable[1]] = decodeXor("", "");
		lookupTable[indexTable[2]] = decryptCipherWithDigest("", "");
		lookupTable[indexTable[3]] = decryptCipherWithDigest("", "");
		lookupTable[indexTable[4]] = decryptCipherWithDigest("", "");
		lookupTable[indexTable[5]] = decryptCipherWithDigest("", "");
	}

	// s1 is Base64 text, XORed char by char with the repeating key s2
	private static String decodeXor(String s1, String s2) {
		// The decoded bytes are read as UTF-8 text before the XOR step, so the XOR works on chars,
		// not raw bytes.
		s1=new String(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keys = s2.toCharArray();
		int offset = indexTable[0];
		for (char c : s1.toCharArray()) {
			// The key repeats: with a three-char key, consecutive chars use key positions k, k+1,
			// k+2, then k again.
			result.append((char) (c ^ keys[offset++ % keys.length]));
		}
		return String.valueOf(result);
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
			// indexTable[2] is two, the value of Cipher.DECRYPT_MODE.
			cipher.init(indexTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
    
    private static String decryptCipherWithDigest(String s1, String s2) {
		try {
			// Unlike the DES helper, the whole digest is used as key material without truncation.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)),"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(indexTable[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
