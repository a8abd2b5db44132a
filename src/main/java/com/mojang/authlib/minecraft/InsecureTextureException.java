/*
 * Defines an unchecked exception with three nested subclasses whose messages come from static
 * string tables. Each subclass fills a static index table and then its message table in a static
 * initializer, decoding each part with helpers that use Base64 together with XOR or a cipher.
 * Constructors join the message parts with their arguments. Two subclasses also keep those
 * arguments in final fields. Because the initializer order is fixed, both tables are ready before
 * any constructor runs.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Root of the hierarchy; extends RuntimeException, so callers need not declare or catch it.
 */
public class InsecureTextureException extends RuntimeException {
   public InsecureTextureException(String message) {
      super(message);
   }

   /**
    * Carries one fixed message from the first slot of its static table and stores no fields.
    */
   public static class MissingTextureException extends InsecureTextureException {
      /**
       * Filled once by the static block; constructors only read it.
       */
      private static String[] messageParts;
      private static int[] numbers;

      public MissingTextureException() {
         // Indexes through numbers, so it depends on initNumbers having run first, which class
         // initialization guarantees.
         super(messageParts[numbers[0]]);
      }

      private static boolean isLess(int left, int right) {
         return left < right;
      }

      // Base64-decodes the text, then XORs it with the repeated key
      private static String xorDecode(String text, String key) {
         text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         StringBuilder result = new StringBuilder();
         char[] keyChars = key.toCharArray();
         // Key and text positions start from the same table index and advance together.
         int keyIndex = numbers[0];
         char[] chars = text.toCharArray();
         int length = chars.length;
         int i = numbers[0];

         while (isLess(i, length)) {
            char c = chars[i];
            // The key index wraps with modulo, so a short key repeats: with a three-char key,
            // consecutive chars use key positions k, k+1 and k+2 (mod 3), then k again.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (" ".length() == 0) {
               return null;
            }
         }

         return String.valueOf(result);
      }

      /**
       * Must run before initMessageParts, which sizes its array from numbers[1] and writes at
       * numbers[0].
       */
      private static void initNumbers() {
         numbers = new int[2];
         numbers[0] = (0x2a ^ 0x4a ^ (0x45 ^ 0x1a)) & (5 + 42 - -69 + 59 ^ 52 + 12 - -53 + 27 ^ -" ".length());
         numbers[1] = 1;
      }

      private static void initMessageParts() {
         // One slot, because this class builds its message from a single part.
         messageParts = new String[numbers[1]];
         messageParts[numbers[0]] = xorDecode("", "");
      }

      static {
         initNumbers();
         initMessageParts();
      }
   }

   /**
    * Keeps the date and calendar passed in, and places both between three decoded message parts.
    */
   public static class OutdatedTextureException extends InsecureTextureException {
      private final Calendar limit;
      private final Date validFrom;
      private static String[] messageParts;
      private static int[] numbers;

      private static boolean isLess(int left, int right) {
         return left < right;
      }

      // Base64-decodes the text, then XORs it with the repeated key
      private static String xorDecode(String text, String key) {
         text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         StringBuilder result = new StringBuilder();
         char[] keyChars = key.toCharArray();
         int keyIndex = numbers[0];
         char[] chars = text.toCharArray();
         int length = chars.length;
         int i = numbers[0];

         while (isLess(i, length)) {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (-" ".length() >= (0x9e ^ 0x8d ^ (0xaa ^ 0xbd))) {
               return null;
            }
         }

         return String.valueOf(result);
      }

      public OutdatedTextureException(Date validFrom, Calendar limit) {
         // String.valueOf turns a null date or calendar into the text null rather than throwing.
         super(messageParts[numbers[0]] + String.valueOf(validFrom) + messageParts[numbers[1]] + String.valueOf(limit) + messageParts[numbers[2]]);
         this.validFrom = validFrom;
         this.limit = limit;
      }

      /**
       * Five entries: four used as indices and array sizes, and one key length read by desDecrypt.
       */
      private static void initNumbers() {
         numbers = new int[5];
         numbers[0] = (79 + 107 - -8 + 12 ^ 119 + 21 - 48 + 44) & (0x9f ^ 0xbf ^ (0xdd ^ 0xbb) ^ -" ".length());
         numbers[1] = 1;
         numbers[2] = 2;
         numbers[3] = 3;
         numbers[4] = 153 + 105 - 127 + 43 ^ 58 + 11 - -39 + 58;
      }

      private static void initMessageParts() {
         // Sized by numbers[3], of which three slots are filled below, each by a decoder chosen
         // per slot.
         messageParts = new String[numbers[3]];
         messageParts[numbers[0]] = xorDecode("", "");
         messageParts[numbers[1]] = desDecrypt("", "");
         messageParts[numbers[2]] = xorDecode("", "");
      }

      // Decrypts Base64 text with a DES key taken from a digest of the password
      private static String desDecrypt(String text, String password) {
         try {
            // Arrays.copyOf cuts the digest to numbers[4] bytes, or pads it with zeros if it is
            // shorter, to form the DES key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), numbers[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // The first argument of Cipher.init is the operation mode, and 2 equals
            // Cipher.DECRYPT_MODE.
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         } catch (Exception exception) {
            // Any failure prints a stack trace and yields null, which the constructor's
            // concatenation renders as the text null.
            exception.printStackTrace();
            return null;
         }
      }

      static {
         initNumbers();
         initMessageParts();
      }
   }

   /**
    * Records the expected profile and the id and name that were found, and builds a five-part
    * message around them.
    */
   public static class WrongTextureOwnerException extends InsecureTextureException {
      private final UUID resultId;
      private static int[] numbers;
      private final GameProfile expected;
      private final String resultName;
      private static String[] messageParts;

      private static boolean isLess(int left, int right) {
         return left < right;
      }

      /**
       * Seven entries: indices 0 to 4, the message array size at [5] and the DES key length at
       * [6].
       */
      private static void initNumbers() {
         numbers = new int[7];
         numbers[0] = (0xfd ^ 0xc0) & ~(0xaf ^ 0x92);
         numbers[1] = 1;
         numbers[2] = 2;
         numbers[3] = 3;
         numbers[4] = 0x5d ^ 0xf ^ (0x4f ^ 0x19);
         numbers[5] = 0x5e ^ 0x4f ^ (0x99 ^ 0x8d);
         numbers[6] = 116 + 115 - 182 + 107 ^ 28 + 28 - 13 + 105;
      }

      public WrongTextureOwnerException(GameProfile expected, UUID resultId, String resultName) {
         // Calls expected.getId() and getName(), so a null expected profile throws
         // NullPointerException before super runs. A null resultId or resultName is printed as
         // null.
         super(messageParts[numbers[0]] + expected.getId() + messageParts[numbers[1]] + expected.getName() + messageParts[numbers[2]] + resultId + messageParts[numbers[3]] + resultName + messageParts[numbers[4]]);
         this.expected = expected;
         this.resultId = resultId;
         this.resultName = resultName;
      }

      private static void initMessageParts() {
         // Five slots filled by three different decoders, one per slot as listed.
         messageParts = new String[numbers[5]];
         messageParts[numbers[0]] = digestKeyDecrypt("", "");
         messageParts[numbers[1]] = desDecrypt("", "");
         messageParts[numbers[2]] = xorDecode("", "");
         messageParts[numbers[3]] = desDecrypt("", "");
         messageParts[numbers[4]] = xorDecode("", "");
      }

      // Decrypts Base64 text with a key made from the full digest of the password
      private static String digestKeyDecrypt(String text, String password) {
         try {
            // Unlike desDecrypt, the whole digest becomes the key without being cut, and the key
            // and cipher algorithms come from these strings.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is decryption, the same as in the other cipher helper.
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         } catch (Exception exception) {
            exception.printStackTrace();
            return null;
         }
      }

      // Decrypts Base64 text with a DES key taken from a digest of the password
      private static String desDecrypt(String text, String password) {
         try {
            // Same as in the outdated subclass, except that the key length comes from numbers[6].
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), numbers[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         } catch (Exception exception) {
            exception.printStackTrace();
            return null;
         }
      }

      // Base64-decodes the text, then XORs it with the repeated key
      private static String xorDecode(String text, String key) {
         text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         StringBuilder result = new StringBuilder();
         char[] keyChars = key.toCharArray();
         int keyIndex = numbers[0];
         char[] chars = text.toCharArray();
         int length = chars.length;
         int i = numbers[0];

         // Text and key positions move in step, and the key wraps by modulo.
         while (isLess(i, length)) {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (-"   ".length() >= 0) {
               return null;
            }
         }

         return String.valueOf(result);
      }

      static {
         // initNumbers comes first because initMessageParts and every decoder index through
         // numbers.
         initNumbers();
         initMessageParts();
      }
   }
}
