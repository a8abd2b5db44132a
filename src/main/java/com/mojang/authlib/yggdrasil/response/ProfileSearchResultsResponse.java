/*
 * Turns a JSON element into a search result. Any element that is not a JSON object is deserialized
 * through the Gson context as a GameProfile array. A JSON object leaves profiles null and copies
 * error text into the inherited error field. The nested Serializer looks up member names from a
 * string table, built once in its static initializer. That table can only be built after the index
 * table has been filled.
 */
package com.mojang.authlib.yggdrasil.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ProfileSearchResultsResponse extends Response {
   /**
    * Null whenever the result was deserialized from a JSON object rather than from an array-like
    * element.
    */
   private GameProfile[] profiles;

   public ProfileSearchResultsResponse() {
      super();
   }

   public GameProfile[] getProfiles() {
      return this.profiles;
   }

   public static class Serializer implements JsonDeserializer<ProfileSearchResultsResponse> {
      /**
       * Sized to six entries by initStringTable. Slots 0 to 5 hold the member names that
       * deserialize tests and reads.
       */
      private static String[] stringTable;
      /**
       * Index table: entries 0 to 6 hold the values 0 to 6, and entry 7 holds 8, which is used as
       * a key length.
       */
      private static int[] intConstants;

      @Override
      public ProfileSearchResultsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
         ProfileSearchResultsResponse result = new ProfileSearchResultsResponse();
         if (!(json instanceof JsonObject)) {
            // The error fields stay null on this path, so callers can tell the two shapes apart.
            result.profiles = context.deserialize(json, GameProfile[].class);
            return result;
         } else {
            JsonObject jsonObject = (JsonObject)json;
            // The presence test uses one table entry, and the value is read under the entry that
            // follows it; the later checks repeat this pattern with slots 2/3 and 4/5.
            if (jsonObject.has(stringTable[intConstants[0]])) {
               result.setError(jsonObject.getAsJsonPrimitive(stringTable[intConstants[1]]).getAsString());
            }

            if (jsonObject.has(stringTable[intConstants[2]])) {
               result.setError(jsonObject.getAsJsonPrimitive(stringTable[intConstants[3]]).getAsString());
            }

            // All three checks call setError, so when several keys are present, the last one found
            // overwrites the earlier values.
            if (jsonObject.has(stringTable[intConstants[4]])) {
               result.setError(jsonObject.getAsJsonPrimitive(stringTable[intConstants[5]]).getAsString());
            }

            return result;
         }
      }

      /**
       * Must run before initStringTable, which sizes the table from entry 6 and whose decoders
       * read entries 0, 2 and 7.
       */
      private static void initIntConstants() {
         (intConstants = new int[8])[0] = "".length();
         intConstants[1] = " ".length();
         intConstants[2] = "  ".length();
         intConstants[3] = "   ".length();
         intConstants[4] = "    ".length();
         intConstants[5] = "     ".length();
         intConstants[6] = "      ".length();
         intConstants[7] = "        ".length();
      }

      private static boolean toBoolean(int a) {
         return a != 0;
      }

      private static boolean isLessThan(int a, int b) {
         return a < b;
      }

      // Base64-decodes the text, then XORs it with the repeating key.
      private static String decodeXor(String encoded, String key) {
         encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         StringBuilder builder = new StringBuilder();
         char[] keyChars = key.toCharArray();
         int keyIndex = intConstants[0];
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int i = intConstants[0];

         while(isLessThan(i, length)) {
            char current = chars[i];
            // The key position wraps by modulo, so a short key repeats across the text; for
            // example, with a 3-character key, character 4 is XORed with key character 1, since 4
            // % 3 = 1.
            builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if(" ".length() <= 0) {
               return null;
            }
         }

         return String.valueOf(builder);
      }

      // Decrypts Base64 text with a key derived from the digest of the given key.
      private static String decryptCipher(String encoded, String key) {
         String decrypted;
         try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], keySpec);
            decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }

         return decrypted;
      }

      // Decrypts Base64 text with DES, keyed by the truncated digest of the given key.
      private static String decryptDes(String encoded, String key) {
         String decrypted;
         try {
            // The digest is cut to its first 8 bytes, the length a DES key takes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }

         return decrypted;
      }

      /**
       * Fills six slots: slots 0, 1, 4 and 5 by XOR decoding, slot 2 by DES, and slot 3 by the
       * other cipher routine.
       */
      private static void initStringTable() {
         stringTable = new String[intConstants[6]];
         stringTable[intConstants[0]] = decodeXor("", "");
         stringTable[intConstants[1]] = decodeXor("", "");
         stringTable[intConstants[2]] = decryptDes("", "");
         stringTable[intConstants[3]] = decryptCipher("", "");
         stringTable[intConstants[4]] = decodeXor("", "");
         stringTable[intConstants[5]] = decodeXor("", "");
      }

      static {
         // The order matters, because initStringTable both sizes and indexes its array through the
         // index table.
         initIntConstants();
         initStringTable();
      }
   }
}
