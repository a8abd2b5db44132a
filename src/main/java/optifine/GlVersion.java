/*
 * GlVersion holds an OpenGL-style version of major, minor and release numbers with an optional
 * suffix. toInt packs the parts into one int and toString joins them with text fragments from a
 * static table. The class initializer fills intConstants first and then stringTable. That order is
 * required because the table's size, its slot indices and the decode helpers all read
 * intConstants.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion {
    // Integer constants used throughout the class, computed at class load
    private static int[] intConstants;

    static {
      // This must run before initStringTable, which reads intConstants for the array length, the
      // slot indices and the cipher mode.
      GlVersion.initIntConstants();
      GlVersion.initStringTable();
   }

   private int major;
   private int minor;
   private int release;
   private String suffix;
   // Decoded string fragments used by toString()
   private static String[] stringTable;

   
   private static boolean isGreater(int n, int n2) {
      return n > n2;
   }

   
   /**
    * Hashes the key string and cuts the digest to intConstants[10] bytes to form a DES key. It
    * then Base64-decodes the input and decrypts it. Any exception is printed and yields null, so
    * the table slot it fills stays null and toString would append "null".
    */
   private static String decryptDesWithAlgorithm(String string, String string2) {
      try {
         SecretKeySpec secretKeySpec;
         MessageDigest messageDigest = MessageDigest.getInstance("");
         byte[] byArray = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
         // Arrays.copyOf truncates a longer digest, or zero-pads a shorter one, to exactly this
         // length.
         byte[] byArray2 = Arrays.copyOf(byArray, intConstants[10]);
         secretKeySpec = new SecretKeySpec(byArray2, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intConstants[5] is the length of a two-space string, 2, which is the value of
         // Cipher.DECRYPT_MODE.
         cipher.init(intConstants[5], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   
   private static void initIntConstants() {
      intConstants = new int[11];
      // Entries 4, 5 and 6 are the lengths of one-, two- and three-space strings, so they hold 1,
      // 2 and 3; the rest come from XOR expressions.
      GlVersion.intConstants[0] = (0x46 ^ 0xE ^ (0xF2 ^ 0x87)) & (0x60 ^ 0x6B ^ (0x5F ^ 0x69) ^ -" ".length());
      GlVersion.intConstants[1] = 0x24 ^ 0x3A ^ (0xBD ^ 0xAA);
      GlVersion.intConstants[2] = 0x1D ^ 0x7C ^ (0xA6 ^ 0xA3);
      GlVersion.intConstants[3] = 0x7A ^ 0x70;
      GlVersion.intConstants[4] = " ".length();
      GlVersion.intConstants[5] = "  ".length();
      GlVersion.intConstants[6] = "   ".length();
      GlVersion.intConstants[7] = 0x60 ^ 0x64;
      GlVersion.intConstants[8] = 0x19 ^ 0x1C;
      GlVersion.intConstants[9] = 0x4B ^ 0xE ^ (0x6C ^ 0x2F);
      GlVersion.intConstants[10] = 9 ^ 1;
   }

   
   public int getMajor() {
      return this.major;
   }

   
   public int getMinor() {
      return this.minor;
   }

   
   private static boolean isNull(Object object) {
      return object == null;
   }

   
   // Packs the version into a single comparable number
   public int toInt() {
      int version;
      // A minor above intConstants[1] is added unscaled after the major's weight, and the release
      // is dropped.
      if (GlVersion.isGreater(this.minor, intConstants[1])) {
         version = this.major * intConstants[2] + this.minor;
         "".length();
         if ("   ".length() < "  ".length()) {
            return (114 + 0 - 82 + 218 ^ 44 + 127 - 62 + 90) & (0xC3 ^ 0xA3 ^ (0x46 ^ 0x1B) ^ -" ".length());
         }
      } else if (GlVersion.isGreater(this.release, intConstants[1])) {
         // A release above the threshold is replaced by intConstants[1] itself, so every such
         // release packs to the same value.
         version = this.major * intConstants[2] + this.minor * intConstants[3] + intConstants[1];
         "".length();
         if (((0x9D ^ 0x98) & ~(0xBE ^ 0xBB)) >= " ".length()) {
            return "  ".length() & ~"  ".length();
         }
      } else {
         // In the normal case each part is weighted: major by intConstants[2], minor by
         // intConstants[3], with the release added as is.
         version = this.major * intConstants[2] + this.minor * intConstants[3] + this.release;
      }
      return version;
   }

   
   @Override
   public String toString() {
      String text;
      // A null suffix uses the slots at intConstants 0, 4 and 5. A version with a suffix uses the
      // separate slots at 6, 7 and 8, and the suffix is appended directly after the release.
      if (GlVersion.isNull(this.suffix)) {
         text = String.valueOf(new StringBuilder().append(stringTable[intConstants[0]]).append(this.major).append(stringTable[intConstants[4]]).append(this.minor).append(stringTable[intConstants[5]]).append(this.release));
         "".length();
         if ("  ".length() < "  ".length()) {
            return null;
         }
      } else {
         text = String.valueOf(new StringBuilder().append(stringTable[intConstants[6]]).append(this.major).append(stringTable[intConstants[7]]).append(this.minor).append(stringTable[intConstants[8]]).append(this.release).append(this.suffix));
      }
      return text;
   }

   
   private static boolean isLess(int n, int n2) {
      return n < n2;
   }

   
   // Base64-decodes the input, then XORs it with the repeating key
   private static String xorDecode(String string, String string2) {
      // Base64-decodes the input to UTF-8 text. Each character is then XORed with the key
      // character at n modulo the key length, so the key repeats across longer input.
      string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] cArray = string2.toCharArray();
      // n indexes the key and n3 indexes the decoded text. Both start at intConstants[0] and
      // advance together.
      int n = intConstants[0];
      char[] cArray2 = string.toCharArray();
      int n2 = cArray2.length;
      int n3 = intConstants[0];
      while (GlVersion.isLess(n3, n2)) {
         char c = cArray2[n3];
         stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
         "".length();
         ++n;
         ++n3;
         "".length();
         if (null == null) continue;
         return null;
      }
      return String.valueOf(stringBuilder);
   }

   
   /**
    * Works like decryptDesWithAlgorithm, but the full digest becomes the key with no truncation,
    * and the same decrypt mode applies.
    */
   private static String decryptWithDigestKey(String string, String string2) {
      try {
         SecretKeySpec secretKeySpec;
         byte[] byArray;
         MessageDigest messageDigest = MessageDigest.getInstance("");
         byArray = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
         secretKeySpec = new SecretKeySpec(byArray, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[5], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Leaves the suffix null, so toString takes the no-suffix format.
    */
   public GlVersion(int major, int minor, int release) {
      this(major, minor, release, null);
   }

   public int getRelease() {
      return this.release;
   }

   /**
    * The release defaults to intConstants[0].
    */
   public GlVersion(int major, int minor) {
      this(major, minor, intConstants[0]);
   }

   public GlVersion(int major, int minor, int release, String suffix) {
      this.major = major;
      this.minor = minor;
      this.release = release;
      this.suffix = suffix;
   }

   private static void initStringTable() {
      // The table has intConstants[9] slots, and six of them are filled at indices taken from
      // intConstants.
      stringTable = new String[intConstants[9]];
      GlVersion.stringTable[intConstants[0]] = GlVersion.xorDecode("", "");
      GlVersion.stringTable[intConstants[4]] = GlVersion.decryptDesWithAlgorithm("", "");
      GlVersion.stringTable[intConstants[5]] = GlVersion.decryptWithDigestKey("", "");
      GlVersion.stringTable[intConstants[6]] = GlVersion.decryptWithDigestKey("", "");
      GlVersion.stringTable[intConstants[7]] = GlVersion.xorDecode("", "");
      GlVersion.stringTable[intConstants[8]] = GlVersion.xorDecode("", "");
   }

    
}
