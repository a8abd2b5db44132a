/*
 * Holds one texture binding: a texture unit number, a path string and an ITextureObject, all set
 * once by the constructor and read back through getters. At class load, a static initializer fills
 * a small integer table first and then a string table whose size and indices come from it.
 * toString joins those strings with the three fields. The two static helpers turn encoded text
 * into plain text, one by Base64 plus a repeating XOR key, the other by DES decryption.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture {
     /**
      * The field initializer reads intTable[0], which is -1 once the static block has run; the
      * constructor always overwrites it.
      */
     private int textureUnit = CustomTexture.intTable[0];
     private static int[] intTable;
     private String path = null;
     private ITextureObject texture = null;
     /**
      * Three label strings used by toString, filled at class load into indices 0, 1 and 2.
      */
     private static String[] stringTable;
     
     static {
          // Order matters: initStringTable sizes and indexes its array through intTable, so the
          // int table must be built first.
          initIntTable();
          initStringTable();
     }
     
     private static boolean isLessThan(final int n, final int n2) {
          return n < n2;
     }
     
     private static void initStringTable() {
          // intTable[4] is 3, so the array has three slots, reached through intTable[1], [2] and
          // [3] (0, 1 and 2).
          CustomTexture.stringTable = new String[intTable[4]];
          CustomTexture.stringTable[intTable[1]] = xorDecode("", "");
          CustomTexture.stringTable[intTable[2]] = xorDecode("", "");
          CustomTexture.stringTable[intTable[3]] = decryptDes("", "");
     }
     
     private static void initIntTable() {
          (CustomTexture.intTable = new int[6])[0] = -" ".length();
          CustomTexture.intTable[1] = (0x63 ^ 0x2f) & ~(0x48 ^ 4);
          CustomTexture.intTable[2] = " ".length();
          CustomTexture.intTable[3] = "  ".length();
          CustomTexture.intTable[4] = "   ".length();
          CustomTexture.intTable[5] = 0xc ^ 4;
     }
     
     public ITextureObject getTexture() {
          return this.texture;
     }
     
     // Decrypts a Base64 DES ciphertext with a key derived from the digest of the given key string
     private static String decryptDes(final String s, final String s2) {
          try {
               // The digest is cut or zero-padded to intTable[5] = 8 bytes, the key length DES
               // requires.
               final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intTable[5]), "DES");
               final Cipher cipher = Cipher.getInstance("DES");
               // intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
               cipher.init(intTable[3], keySpec);
               return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
          }
          catch (Exception ex) {
               ex.printStackTrace();
               return null;
          }
     }
     
     @Override
     public String toString() {
          // Calls texture.getGlTextureId(), so texture must be non-null here or a
          // NullPointerException follows; for unit 2 and path p the result is label0 + 2 + label1
          // + p + label2 + id.
          return String.valueOf(new StringBuilder().append(CustomTexture.stringTable[intTable[1]]).append(this.textureUnit).append(CustomTexture.stringTable[intTable[2]]).append(this.path).append(CustomTexture.stringTable[intTable[3]]).append(this.texture.getGlTextureId()));
     }
     
     // Base64-decodes the input and XORs it with the repeating key
     private static String xorDecode(String encoded, final String s) {
          encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
          final StringBuilder sb = new StringBuilder();
          final char[] keyChars = s.toCharArray();
          // Key position n and input position i both start at intTable[1] = 0 and advance
          // together, so with a three-character key, input index 4 is XORed with key index 4 % 3 =
          // 1.
          int n = CustomTexture.intTable[1];
          final char[] chars = encoded.toCharArray();
          final int length = chars.length;
          int i = CustomTexture.intTable[1];
          while (isLessThan(i, length)) {
               final char c = chars[i];
               sb.append((char)(c ^ keyChars[n % keyChars.length]));
               ++n;
               ++i;
               if (" ".length() > "  ".length()) {
                    return null;
               }
          }
          return String.valueOf(sb);
     }
     
     public int getTextureUnit() {
          return this.textureUnit;
     }
     
     /**
      * Stores the three values as given, with no checks; a null texture is accepted here but makes
      * toString fail later.
      */
     public CustomTexture(final int textureUnit, final String path, final ITextureObject texture) {
          this.textureUnit = textureUnit;
          this.path = path;
          this.texture = texture;
     }
     
     public String getPath() {
          return this.path;
     }
     
}
