/*
 * Stores player-style properties in an insertion-ordered multimap keyed by property name and
 * converts them to and from Gson JSON. Reading accepts two shapes: an object whose members map a
 * name to an array of values, or an array of objects that each hold a name, a value and an
 * optional signature. Writing always produces the array-of-objects shape, so a written map reads
 * back through the array branch. JSON member names come from a static string table, filled at
 * class load by three decoding helpers after the integer table they index into.
 */
package com.mojang.authlib.properties;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PropertyMap extends ForwardingMultimap<String, Property> {
   /**
    * LinkedHashMultimap keeps keys and values in insertion order and drops equal key-value pairs.
    * Property does not override equals, so separate Property objects with the same contents are
    * each kept.
    */
   private final Multimap<String, Property> properties = LinkedHashMultimap.create();

   @Override
   protected Multimap<String, Property> delegate() {
      return this.properties;
   }

   /**
    * Registered with Gson, this converts a PropertyMap in both directions; all state is the static
    * tables set once when the class loads.
    */
   public static class Serializer implements JsonDeserializer<PropertyMap>, JsonSerializer<PropertyMap> {
      private static String[] strings;
      private static int[] constants;

      static {
         initConstants();
         initStrings();
      }

      private static boolean isTrue(final int n) {
         return n != 0;
      }

      private static void initStrings() {
         // The table has seven slots, since 0xc ^ 0xb is 7. Slots constants[0] to constants[3]
         // name the members read by deserialize, and constants[4] to constants[6] name those
         // written by serialize.
         strings = new String[Serializer.constants[7]];
         Serializer.strings[Serializer.constants[0]] = decryptCipher("", "");
         Serializer.strings[Serializer.constants[1]] = decryptCipher("", "");
         Serializer.strings[Serializer.constants[2]] = decryptDes("", "");
         Serializer.strings[Serializer.constants[3]] = decryptCipher("", "");
         Serializer.strings[Serializer.constants[4]] = decodeXor("", "");
         Serializer.strings[Serializer.constants[5]] = decodeXor("", "");
         Serializer.strings[Serializer.constants[6]] = decryptDes("", "");
      }

      private static boolean isLessThan(final int left, final int right) {
         return left < right;
      }

      /**
       * Fills small integers used as string-table indexes, as the cipher mode (constants[2] is 2)
       * and as the DES key length (0x39 ^ 0x31 is 8).
       */
      private static void initConstants() {
         (Serializer.constants = new int[9])[0] = (9 ^ 0x36) & ~(0x51 ^ 0x6e);
         Serializer.constants[1] = " ".length();
         Serializer.constants[2] = "  ".length();
         Serializer.constants[3] = "   ".length();
         Serializer.constants[4] = 50 + 108 - 57 + 26 ^ (0x5d ^ 0x26);
         Serializer.constants[5] = 0x36 ^ 0x33;
         Serializer.constants[6] = 0x8a ^ 0x8c;
         Serializer.constants[7] = 0xc ^ 0xb;
         Serializer.constants[8] = 0x39 ^ 0x31;
      }

      // Decrypts a Base64-encoded DES string with a key taken from the first 8 digest bytes of the password; null on failure.
      private static String decryptDes(final String encoded, final String password) {
         try {
            // Arrays.copyOf cuts the digest to 8 bytes, the DES key size, and pads it with zero
            // bytes if it is shorter.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), Serializer.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Serializer.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         }
         catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }

      @Override
      public PropertyMap deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
         // An element that is neither an object nor an array, such as JSON null, falls through
         // both branches and yields an empty map.
         final PropertyMap map = new PropertyMap();
         // Object shape: for example {"k":["x","y"]} gives two unsigned properties under key "k",
         // with values "x" and "y".
         if (isTrue((element instanceof JsonObject) ? 1 : 0)) {
            final JsonObject object = (JsonObject)element;
            final Iterator<Map.Entry<String, JsonElement>> iterator = object.entrySet().iterator();
            while (isTrue(iterator.hasNext() ? 1 : 0)) {
               final Map.Entry<String, JsonElement> entry = iterator.next();
               // Members whose value is not an array are skipped without error.
               if (isTrue((entry.getValue() instanceof JsonArray) ? 1 : 0)) {
                  final Iterator<JsonElement> valueIterator = ((JsonArray)entry.getValue()).iterator();
                  while (isTrue(valueIterator.hasNext() ? 1 : 0)) {
                     final JsonElement valueElement = valueIterator.next();
                     final String key = entry.getKey();
                     // getAsString returns a number or boolean element in its string form, so such
                     // values are accepted too.
                     final Property property = new Property(entry.getKey(), valueElement.getAsString());
                     map.put(key, property);
                     "".length();
                     if (-"   ".length() > 0) {
                        return null;
                     }
                  }
               }
               "".length();
               if (" ".length() != " ".length()) {
                  return null;
               }
            }
            "".length();
            if (-" ".length() > 0) {
               return null;
            }
         }
         else if (isTrue((element instanceof JsonArray) ? 1 : 0)) {
            final Iterator<JsonElement> arrayIterator = ((JsonArray)element).iterator();
            while (isTrue(arrayIterator.hasNext() ? 1 : 0)) {
               final JsonElement arrayElement = arrayIterator.next();
               // Elements that are not objects are skipped silently.
               if (isTrue((arrayElement instanceof JsonObject) ? 1 : 0)) {
                  final JsonObject propertyObject = (JsonObject)arrayElement;
                  // If the name or value member is absent, getAsJsonPrimitive returns null and the
                  // getAsString call throws NullPointerException.
                  final String name = propertyObject.getAsJsonPrimitive(Serializer.strings[Serializer.constants[0]]).getAsString();
                  final String value = propertyObject.getAsJsonPrimitive(Serializer.strings[Serializer.constants[1]]).getAsString();
                  // A signature member makes a signed property; without one the property is
                  // unsigned and hasSignature is false.
                  if (isTrue(propertyObject.has(Serializer.strings[Serializer.constants[2]]) ? 1 : 0)) {
                     final Property signedProperty = new Property(name, value, propertyObject.getAsJsonPrimitive(Serializer.strings[Serializer.constants[3]]).getAsString());
                     map.put(name, signedProperty);
                     "".length();
                     if ((0x27 ^ 0x23) < 0) {
                        return null;
                     }
                  }
                  else {
                     final Property unsignedProperty = new Property(name, value);
                     map.put(name, unsignedProperty);
                     "".length();
                  }
               }
               "".length();
               if (null != null) {
                  return null;
               }
            }
         }
         return map;
      }

      @Override
      public JsonElement serialize(final PropertyMap propertyMap, final Type type, final JsonSerializationContext context) {
         final JsonArray array = new JsonArray();
         final Iterator<Property> iterator = propertyMap.values().iterator();
         while (isTrue(iterator.hasNext() ? 1 : 0)) {
            final Property property = iterator.next();
            final JsonObject object = new JsonObject();
            object.addProperty(Serializer.strings[Serializer.constants[4]], property.getName());
            object.addProperty(Serializer.strings[Serializer.constants[5]], property.getValue());
            // The signature member is written only for signed properties, so unsigned ones read
            // back as unsigned.
            if (isTrue(property.hasSignature() ? 1 : 0)) {
               object.addProperty(Serializer.strings[Serializer.constants[6]], property.getSignature());
            }
            array.add(object);
            "".length();
            if ((0x42 ^ 0x4A ^ (0x29 ^ 0x15)) <= -" ".length()) {
               return null;
            }
         }
         return array;
      }

      // Base64-decodes the input and XORs it with the repeating key characters.
      private static String decodeXor(String encoded, String password) {
         encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         final StringBuilder sb = new StringBuilder();
         final char[] keyChars = password.toCharArray();
         int n = Serializer.constants[0];
         final char[] chars = encoded.toCharArray();
         final int length = chars.length;
         int i = Serializer.constants[0];
         while (isLessThan(i, length)) {
            // n and i advance together, and the modulo makes the key repeat; with key "ab" and
            // three input characters, they are XORed with 'a', 'b', 'a'.
            sb.append((char)(chars[i] ^ keyChars[n % keyChars.length]));
            "".length();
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
       * Uses the full password digest as the key bytes and a cipher and key algorithm named by
       * literals, decrypts the Base64-decoded input in mode constants[2], and returns null on any
       * exception.
       */
      private static String decryptCipher(final String encoded, final String password) {
         try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Serializer.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         }
         catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }
   }
}
