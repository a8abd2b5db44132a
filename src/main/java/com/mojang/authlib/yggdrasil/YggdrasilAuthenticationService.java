/*
 * Builds the services that talk to the authentication backend and sends their requests. The
 * constructor sets up one Gson instance with adapters for profiles, property maps, UUIDs and
 * search results. makeRequest uses it to encode a request body and send a GET or a POST through
 * the inherited perform methods. It then decodes the reply into the caller's Response type and
 * turns an error field, or a transport or parse failure, into an exception. The
 * user-authentication, session and profile-repository objects it creates get this instance, so
 * they share its proxy, client token and Gson. Static initialisation fills an integer table first
 * and then a string table indexed by it, and request handling later reads that string table.
 */
package com.mojang.authlib.yggdrasil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.HttpAuthenticationService;
import com.mojang.authlib.UserAuthentication;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.exceptions.InvalidCredentialsException;
import com.mojang.authlib.exceptions.UserMigratedException;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.properties.PropertyMap;
import com.mojang.authlib.yggdrasil.response.ProfileSearchResultsResponse;
import com.mojang.authlib.yggdrasil.response.Response;
import com.mojang.util.UUIDTypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class YggdrasilAuthenticationService extends HttpAuthenticationService {
   /**
    * Built once in the constructor and used both to encode request bodies and to decode replies,
    * so every adapter registered there applies in both directions.
    */
   private final Gson gson;
   /**
    * Stored as given and only handed back by getClientToken; nothing checks it for null.
    */
   private final String clientToken;
   /**
    * Filled by initIntConstants with the values 0 through 6; slot 6 sizes stringTable and the
    * other slots pick its entries.
    */
   private static int[] intConstants;
   /**
    * Six entries produced by the decode helpers. makeRequest reads them for the POST argument, the
    * error-matching values and the failure messages; an entry is null if its decode failed.
    */
   private static String[] stringTable;

   /**
    * Reads intConstants for the array size and for every slot, so it must run after
    * initIntConstants, as the static block arranges.
    */
   private static void initStringTable() {
      stringTable = new String[intConstants[6]];
      stringTable[intConstants[0]] = decryptAes("", "");
      stringTable[intConstants[1]] = decodeBase64Xor("", "");
      stringTable[intConstants[2]] = decodeBase64Xor("", "");
      stringTable[intConstants[3]] = decodeBase64Xor("", "");
      stringTable[intConstants[4]] = decryptAes("", "");
      stringTable[intConstants[5]] = decryptAes("", "");
   }

   public YggdrasilAuthenticationService(final Proxy proxy, final String clientToken) {
      super(proxy);
      this.clientToken = clientToken;
      // All adapters are registered before create(), because a built Gson instance does not pick
      // up later registrations on the builder.
      final GsonBuilder gsonBuilder = new GsonBuilder();
      // The nested serializer handles both directions for GameProfile and reads UUIDs through the
      // context, so it relies on the UUID adapter registered below.
      gsonBuilder.registerTypeAdapter(GameProfile.class, new GameProfileSerializer());
      "".length();
      gsonBuilder.registerTypeAdapter(PropertyMap.class, new PropertyMap.Serializer());
      "".length();
      gsonBuilder.registerTypeAdapter(UUID.class, new UUIDTypeAdapter());
      "".length();
      gsonBuilder.registerTypeAdapter(ProfileSearchResultsResponse.class, new ProfileSearchResultsResponse.Serializer());
      "".length();
      this.gson = gsonBuilder.create();
   }

   private static boolean isNull(final Object o) {
      return o == null;
   }

   private static boolean isTrue(final int n) {
      return n != 0;
   }

   private static boolean isLessThan(final int n, final int n2) {
      return n < n2;
   }

   /**
    * Each factory passes this service in, so the new object shares its proxy, token and Gson.
    */
   @Override
   public UserAuthentication createUserAuthentication(final Agent agent) {
      return new YggdrasilUserAuthentication(this, agent);
   }

   @Override
   public MinecraftSessionService createMinecraftSessionService() {
      return new YggdrasilMinecraftSessionService(this);
   }

   @Override
   public GameProfileRepository createProfileRepository() {
      return new YggdrasilGameProfileRepository(this);
   }

   public String getClientToken() {
      return this.clientToken;
   }

   /**
    * Returns null when the body decodes to nothing, returns the decoded object when its error
    * field is blank, and throws otherwise. A null request selects GET; any other request is
    * serialized with gson and POSTed, with table slot 0 as the third argument.
    */
   protected <T extends Response> T makeRequest(final URL url, final Object request, final Class<T> clazz) throws AuthenticationException {
      try {
         String json;
         if (isNull(request)) {
            json = this.performGetRequest(url);
            "".length();
            if ((0x6 ^ 0x21 ^ (0x6E ^ 0xC) & ~(0x6A ^ 0x6F)) < "   ".length()) {
               return null;
            }
         }
         else {
            json = this.performPostRequest(url, this.gson.toJson(request), YggdrasilAuthenticationService.stringTable[YggdrasilAuthenticationService.intConstants[0]]);
         }
         // Gson returns null for an empty reply body, so that case reaches the null check below
         // instead of raising an exception.
         Response response = this.gson.fromJson(json, clazz);
         if (isNull(response)) {
            return null;
         }
         // A blank error field, including a null one, counts as success.
         if (isTrue(StringUtils.isNotBlank(response.getError()) ? 1 : 0)) {
            // The cause check runs first, so a reply whose cause matches slot 1 raises
            // UserMigratedException even when its error would also match slot 2. Calling equals on
            // the table entry lets a null cause simply fail to match.
            if (isTrue(YggdrasilAuthenticationService.stringTable[YggdrasilAuthenticationService.intConstants[1]].equals(response.getCause()) ? 1 : 0)) {
               throw new UserMigratedException(response.getErrorMessage());
            }
            // getError() is known to be non-blank here, so calling equals on it never meets a
            // null.
            if (isTrue(response.getError().equals(YggdrasilAuthenticationService.stringTable[YggdrasilAuthenticationService.intConstants[2]]) ? 1 : 0)) {
               throw new InvalidCredentialsException(response.getErrorMessage());
            }
            throw new AuthenticationException(response.getErrorMessage());
         }
         else {
            // The unchecked cast holds because gson built the object as clazz.
            return (T)response;
         }
      }
      catch (IOException ex) {
         // Transport failures here, and the two JSON failures below, all become
         // AuthenticationUnavailableException with their own table message, keeping the original
         // exception as the cause.
         throw new AuthenticationUnavailableException(YggdrasilAuthenticationService.stringTable[YggdrasilAuthenticationService.intConstants[3]], ex);
      }
      catch (IllegalStateException ex) {
         throw new AuthenticationUnavailableException(YggdrasilAuthenticationService.stringTable[YggdrasilAuthenticationService.intConstants[4]], ex);
      }
      catch (JsonParseException ex) {
         throw new AuthenticationUnavailableException(YggdrasilAuthenticationService.stringTable[YggdrasilAuthenticationService.intConstants[5]], ex);
      }
   }

   // Base64-decodes the text, then XORs each char with the repeating key.
   private static String decodeBase64Xor(String encoded, final String key) {
      // The decoded bytes are read back as UTF-8 text before XORing, so the XOR works on chars
      // rather than raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder sb = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      // The key position and the char position both start at slot 0, which holds 0, and advance
      // together.
      int keyIndex = YggdrasilAuthenticationService.intConstants[0];
      final char[] chars = encoded.toCharArray();
      final int length = chars.length;
      int i = YggdrasilAuthenticationService.intConstants[0];
      while (isLessThan(i, length)) {
         final char c = chars[i];
         // The modulo makes the key repeat: with a three-char key, the char at position 4 is XORed
         // with key char 1.
         sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         if (-" ".length() >= 0) {
            return null;
         }
      }
      return String.valueOf(sb);
   }

   // Decrypts Base64 ciphertext with a key derived from the digest of the given key text.
   private static String decryptAes(final String s, final String s2) {
      try {
         final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher instance = Cipher.getInstance("");
         // Slot 2 holds 2, the value of Cipher.DECRYPT_MODE.
         instance.init(YggdrasilAuthenticationService.intConstants[2], secretKeySpec);
         return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception ex) {
         // Any failure prints a stack trace and returns null instead of throwing, so the static
         // initializer that calls this does not abort; the null is stored in the table instead.
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * Fills seven slots with 0 to 6. Slots 1 to 3 come from string lengths, and slot 0 is 0 & ~(0 ^
    * -1) = 0.
    */
   private static void initIntConstants() {
      (YggdrasilAuthenticationService.intConstants = new int[7])[0] = ("".length() & ~("".length() ^ -" ".length()));
      YggdrasilAuthenticationService.intConstants[1] = " ".length();
      YggdrasilAuthenticationService.intConstants[2] = "  ".length();
      YggdrasilAuthenticationService.intConstants[3] = "   ".length();
      // 0xA ^ 0x2A is 0x20 and 0x15 ^ 0x31 is 0x24, so slot 4 is 0x20 ^ 0x24 = 4; the next two
      // lines yield 5 and 6 the same way.
      YggdrasilAuthenticationService.intConstants[4] = (0xA ^ 0x2A ^ (0x15 ^ 0x31));
      YggdrasilAuthenticationService.intConstants[5] = (0x43 ^ 0x47 ^ (0x6 ^ 0x7));
      YggdrasilAuthenticationService.intConstants[6] = (0x55 ^ 0x6E ^ (0x7E ^ 0x43));
   }

   static {
      // initStringTable indexes intConstants, so swapping these two calls would throw a
      // NullPointerException during class initialisation.
      initIntConstants();
      initStringTable();
   }

   /**
    * Converts a GameProfile to and from a JSON object holding at most an id and a name, using its
    * own key table, and leaves out whatever is missing in either direction.
    */
   private static class GameProfileSerializer implements JsonSerializer<GameProfile>, JsonDeserializer<GameProfile>
   {
       /**
        * Holds 0 to 6 in slots 0 to 6 and 8 in slot 7; slot 6 sizes stringTable and slot 7 is the
        * DES key length.
        */
       private static int[] intConstants;
       /**
        * Six key strings: deserialize reads slots 0 to 3 and serialize reads slots 4 and 5.
        */
       private static String[] stringTable;

       private static void initIntConstants() {
           (GameProfileSerializer.intConstants = new int[8])[0] = ("  ".length() & ~"  ".length());
           GameProfileSerializer.intConstants[1] = " ".length();
           GameProfileSerializer.intConstants[2] = "  ".length();
           GameProfileSerializer.intConstants[3] = "   ".length();
           GameProfileSerializer.intConstants[4] = (0xAC ^ 0xB8 ^ (0xC2 ^ 0xD2));
           GameProfileSerializer.intConstants[5] = (0x36 ^ 0x33);
           // 0x75 ^ 0x45 is 48 and 52 + 113 - 113 + 2 is 54, so slot 6 is 48 ^ 54 = 6.
           GameProfileSerializer.intConstants[6] = (0x75 ^ 0x45 ^ (52 + 113 - 113 + 2));
           // Addition binds tighter than ^, so this is 233 ^ 225 = 8, the byte length of a DES
           // key.
           GameProfileSerializer.intConstants[7] = (130 + 161 - 81 + 23 ^ 168 + 192 - 205 + 70);
       }

       private static boolean isTrue(final int n) {
           return n != 0;
       }

       private static void initStringTable() {
           // Depends on intConstants for its size and indices, so the static block runs
           // initIntConstants first.
           stringTable = new String[GameProfileSerializer.intConstants[6]];
           GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[0]] = decryptDes("", "");
           GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[1]] = decryptAes("", "");
           GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[2]] = decryptDes("", "");
           GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[3]] = decryptAes("", "");
           GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[4]] = decryptDes("", "");
           GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[5]] = decryptAes("", "");
       }

       @Override
       public GameProfile deserialize(final JsonElement json, final Type type, final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
           // The cast throws ClassCastException if the element is not a JSON object, for example a
           // bare string or an array.
           final JsonObject object = (JsonObject) json;
           UUID uuid;
           // Presence is tested with the slot 0 key and the value is read with the slot 1 key;
           // when the key is absent the id stays null.
           if (isTrue(object.has(GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[0]]) ? 1 : 0)) {
               // Deserializing through the context lets the UUIDTypeAdapter registered on the
               // outer Gson parse the value.
               uuid = jsonDeserializationContext.deserialize(object.get(GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[1]]), UUID.class);
               "".length();
               if (null != null) {
                   return null;
               }
           }
           else {
               uuid = null;
           }
           final UUID id = uuid;
           String name;
           if (isTrue(object.has(GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[2]]) ? 1 : 0)) {
               // The value must be a JSON primitive; getAsString then turns a number or a boolean
               // into its text form.
               name = object.getAsJsonPrimitive(GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[3]]).getAsString();
               "".length();
               if ((0xC1 ^ 0x85 ^ (0x5C ^ 0x10)) <= "   ".length()) {
                   return null;
               }
           }
           else {
               name = null;
           }
           // Either field may be null here, and the profile is built as is; whatever GameProfile
           // requires of them is left to its constructor.
           return new GameProfile(id, name);
       }

       @Override
       public JsonElement serialize(final GameProfile gameProfile, final Type type, final JsonSerializationContext jsonSerializationContext) {
           final JsonObject jsonObject = new JsonObject();
           if (isNotNull(gameProfile.getId())) {
               // The id goes through the context, so the registered UUID adapter decides its text
               // form.
               jsonObject.add(GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[4]], jsonSerializationContext.serialize(gameProfile.getId()));
           }
           if (isNotNull(gameProfile.getName())) {
               jsonObject.addProperty(GameProfileSerializer.stringTable[GameProfileSerializer.intConstants[5]], gameProfile.getName());
           }
           return jsonObject;
       }

       private static boolean isNotNull(final Object o) {
           return o != null;
       }

       /**
        * Decrypts Base64 ciphertext with DES in decrypt mode (slot 2). Any failure prints the
        * stack trace and returns null.
        */
       private static String decryptDes(final String s, final String s2) {
           try {
               // Arrays.copyOf cuts the digest to slot 7, which is 8 bytes, because DES takes
               // exactly an 8-byte key.
               final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), GameProfileSerializer.intConstants[7]), "DES");
               final Cipher instance = Cipher.getInstance("DES");
               instance.init(GameProfileSerializer.intConstants[2], secretKeySpec);
               return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
           }
           catch (Exception ex) {
               ex.printStackTrace();
               return null;
           }
       }

       static {
           // Same order rule as in the outer class: the integer table must exist before the string
           // table reads it.
           initIntConstants();
           initStringTable();
       }

       /**
        * Mirrors the outer decryptAes but reads this class's intConstants, whose slot 2 is also 2,
        * the decrypt mode.
        */
       private static String decryptAes(final String s, final String s2) {
           try {
               final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
               final Cipher instance = Cipher.getInstance("");
               instance.init(GameProfileSerializer.intConstants[2], secretKeySpec);
               return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
           }
           catch (Exception ex) {
               ex.printStackTrace();
               return null;
           }
       }
   }
}
