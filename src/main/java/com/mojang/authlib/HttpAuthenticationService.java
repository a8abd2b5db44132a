/*
 * Sends HTTP GET and POST requests through a fixed proxy and returns the response bodies as UTF-8
 * text. It also offers static helpers that build URL-encoded query strings and append them to
 * URLs. Both request methods open connections through createUrlConnection, which applies the
 * proxy, timeouts and cache setting. They then read the input stream and fall back to the error
 * stream, so an HTTP error body comes back as an ordinary string. Header names, log messages and
 * separators come from a shared static string table, which the static initializer fills only after
 * the integer table, because string slots and several call arguments are indexed through those
 * integers.
 */
package com.mojang.authlib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class HttpAuthenticationService extends BaseAuthenticationService {
   /**
    * Index and value table; many lookups and call arguments go through it, so it must be filled
    * before any other static member runs.
    */
   private static int[] intConstants;
   private static final Logger LOGGER;
   /**
    * Thirty strings used as header names, log prefixes, URL separators and charset names,
    * addressed only through intConstants.
    */
   private static String[] stringConstants;
   /**
    * Every connection opened by this service goes through this proxy.
    */
   private final Proxy proxy;

   static {
      // Order matters: initStringConstants sizes its array from intConstants[33] (30), and its
      // decrypt helpers read intConstants[3] and intConstants[9], so running it first would throw
      // NullPointerException.
      initIntConstants();
      initStringConstants();
      LOGGER = LogManager.getLogger();
   }

   /**
    * Validate.notNull throws NullPointerException on a null proxy, so callers wanting a direct
    * connection pass Proxy.NO_PROXY.
    */
   protected HttpAuthenticationService(Proxy proxy) {
      Validate.notNull(proxy);
      "".length();
      this.proxy = proxy;
   }

   /**
    * All three arguments are checked for null before any connection is opened, so bad input fails
    * without network traffic.
    */
   public String performPostRequest(URL url, String post, String contentType) throws IOException {
      Validate.notNull(url);
      "".length();
      Validate.notNull(post);
      "".length();
      Validate.notNull(contentType);
      "".length();
      HttpURLConnection connection = this.createUrlConnection(url);
      // The body is encoded once and reused, so the length header matches the bytes written; for
      // example "a=é" is 3 chars but 4 UTF-8 bytes.
      byte[] postAsBytes = post.getBytes(Charsets.UTF_8);
      // The content type gets a fixed suffix from the string table appended, and the next header's
      // value ends with the body's byte count.
      connection.setRequestProperty(stringConstants[intConstants[2]], String.valueOf((new StringBuilder()).append(contentType).append(stringConstants[intConstants[3]])));
      connection.setRequestProperty(stringConstants[intConstants[4]], String.valueOf((new StringBuilder()).append(stringConstants[intConstants[5]]).append(postAsBytes.length)));
      // intConstants[2] is 1, so output is enabled; without it getOutputStream would refuse to
      // write the body.
      connection.setDoOutput(intConstants[2] != 0);
      LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[6]]).append(url).append(stringConstants[intConstants[7]]).append(post)));
      OutputStream outputStream = null;

      // The request body is fully written and its stream closed before any response is read;
      // closeQuietly also copes with a null stream if getOutputStream threw.
      try {
         outputStream = connection.getOutputStream();
         IOUtils.write(postAsBytes, outputStream);
      } finally {
         IOUtils.closeQuietly(outputStream);
      }

      "".length();
      if (((57 + 128 - 76 + 21 ^ 66 + 5 - -77 + 44) & (0x47 ^ 0x59 ^ (0x5d ^ 1) ^ -" ".length())) >= "  ".length()) {
         return null;
      } else {
         // Reading the response follows the same path as performGetRequest.
         LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[8]]).append(url)));
         InputStream inputStream = null;

         String result;
         try {
            inputStream = connection.getInputStream();
            String response = IOUtils.toString(inputStream, Charsets.UTF_8);
            LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[9]]).append(connection.getResponseCode())));
            LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[10]]).append(response)));
            result = response;
            return result;
         } catch (IOException e) {
            IOUtils.closeQuietly(inputStream);
            inputStream = connection.getErrorStream();
            if (isNotNull(inputStream)) {
               LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[11]]).append(url)));
               // An IOException while reading the error body is not caught here and propagates,
               // though finally still closes the stream.
               String errorResponse = IOUtils.toString(inputStream, Charsets.UTF_8);
               LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[12]]).append(connection.getResponseCode())));
               LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[13]]).append(errorResponse)));
               result = errorResponse;
               return result;
            }

            // With no error body, the original exception is logged and rethrown unchanged.
            LOGGER.debug(stringConstants[intConstants[14]], e);
            throw e;
         } finally {
            IOUtils.closeQuietly(inputStream);
         }
      }
   }

   /**
    * Protected and non-final, so a subclass can change how every GET and POST connection is
    * configured.
    */
   protected HttpURLConnection createUrlConnection(URL url) throws IOException {
      Validate.notNull(url);
      "".length();
      LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[0]]).append(url)));
      HttpURLConnection connection = (HttpURLConnection)url.openConnection(this.proxy);
      // intConstants[1] is 15000, so both connecting and each read give up after 15 seconds.
      connection.setConnectTimeout(intConstants[1]);
      connection.setReadTimeout(intConstants[1]);
      // intConstants[0] is 0, so caching is turned off and each request reaches the server.
      connection.setUseCaches(intConstants[0] != 0);
      return connection;
   }

   /**
    * The url is dereferenced without a null check. getFile keeps any existing path and query, so
    * "/s?x=1" plus "y=2" becomes "/s?x=1", then the separator for an existing query, then "y=2"; a
    * URL with no or an empty query gets the other separator. Port -1 keeps the default port.
    */
   public static URL concatenateURL(URL url, String query) {
      try {
         if (isNotNull(url.getQuery()) && isPositive(url.getQuery().length())) {
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), String.valueOf((new StringBuilder()).append(url.getFile()).append(stringConstants[intConstants[30]]).append(query)));
         }

         return new URL(url.getProtocol(), url.getHost(), url.getPort(), String.valueOf((new StringBuilder()).append(url.getFile()).append(stringConstants[intConstants[31]]).append(query)));
      } catch (MalformedURLException e) {
         // A malformed result is rethrown as an unchecked IllegalArgumentException.
         throw new IllegalArgumentException(stringConstants[intConstants[32]], e);
      }
   }

   /**
    * Sends no body; the response and error-stream handling match performPostRequest, including
    * returning an HTTP error body as if it succeeded.
    */
   public String performGetRequest(URL url) throws IOException {
      Validate.notNull(url);
      "".length();
      HttpURLConnection connection = this.createUrlConnection(url);
      LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[15]]).append(url)));
      InputStream inputStream = null;

      String result;
      try {
         inputStream = connection.getInputStream();
         String response = IOUtils.toString(inputStream, Charsets.UTF_8);
         LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[16]]).append(connection.getResponseCode())));
         LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[17]]).append(response)));
         result = response;
         return result;
      } catch (IOException e) {
         IOUtils.closeQuietly(inputStream);
         inputStream = connection.getErrorStream();
         if (isNotNull(inputStream)) {
            LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[18]]).append(url)));
            String errorResponse = IOUtils.toString(inputStream, Charsets.UTF_8);
            LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[19]]).append(connection.getResponseCode())));
            LOGGER.debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[20]]).append(errorResponse)));
            result = errorResponse;
            return result;
         }

         LOGGER.debug(stringConstants[intConstants[21]], e);
         throw e;
      } finally {
         IOUtils.closeQuietly(inputStream);
      }
   }

   // Decrypts a Base64 string with a key derived from the digest of the given key text
   private static String decryptBase64Cipher(String encrypted, String key) {
      try {
         // On any exception the trace is printed and null returned, so the matching string slot is
         // left null rather than failing class initialization.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Only buildQuery calls this; it is true when value is null.
    */
   private static boolean isNull(Object value) {
      if (value != null) {
         return intConstants[0] != 0;
      } else {
         return intConstants[2] != 0;
      }
   }

   // Decodes Base64 and XORs each character with the repeating key
   private static String decodeXorBase64(String encoded, String key) {
      // The XOR is applied to UTF-16 chars after the UTF-8 decode, not to raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int charIndex = intConstants[0];

      while (isLessThan(charIndex, length)) {
         char c = chars[charIndex];
         // The key repeats by modulo: with a two-char key, characters 0, 1 and 2 use key chars 0,
         // 1 and 0. An empty key with non-empty input throws ArithmeticException from the modulo
         // by zero.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         charIndex++;
         "".length();
         if ((0x99 ^ 0xc2 ^ (0x44 ^ 0x1a)) <= 0) {
            return null;
         }
      }

      return String.valueOf(builder);
   }

   public Proxy getProxy() {
      return this.proxy;
   }

   /**
    * Entries 24 and 27 hold character codes, not string slots, which is why initStringConstants
    * skips those two indices.
    */
   private static void initIntConstants() {
      intConstants = new int[34];
      intConstants[0] = 0;
      intConstants[1] = 15000;
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 4;
      intConstants[6] = 5;
      intConstants[7] = 6;
      intConstants[8] = 7;
      intConstants[9] = 8;
      intConstants[10] = 9;
      intConstants[11] = 10;
      intConstants[12] = 11;
      intConstants[13] = 12;
      intConstants[14] = 13;
      intConstants[15] = 14;
      intConstants[16] = 15;
      intConstants[17] = 16;
      intConstants[18] = 17;
      intConstants[19] = 18;
      intConstants[20] = 19;
      intConstants[21] = 20;
      intConstants[22] = 21;
      intConstants[23] = 22;
      intConstants[24] = 38;
      intConstants[25] = 23;
      intConstants[26] = 24;
      intConstants[27] = 61;
      intConstants[28] = 25;
      intConstants[29] = 26;
      intConstants[30] = 27;
      intConstants[31] = 28;
      intConstants[32] = 29;
      intConstants[33] = 30;
   }

   private static void initStringConstants() {
      // Slots 0 through 29 are each filled exactly once.
      stringConstants = new String[intConstants[33]];
      stringConstants[intConstants[0]] = decryptDes("", "");
      stringConstants[intConstants[2]] = decryptDes("", "");
      stringConstants[intConstants[3]] = decryptDes("", "");
      stringConstants[intConstants[4]] = decryptDes("", "");
      stringConstants[intConstants[5]] = decodeXorBase64("", "");
      stringConstants[intConstants[6]] = decryptDes("", "");
      stringConstants[intConstants[7]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[8]] = decodeXorBase64("", "");
      stringConstants[intConstants[9]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[10]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[11]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[12]] = decryptDes("", "");
      stringConstants[intConstants[13]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[14]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[15]] = decryptDes("", "");
      stringConstants[intConstants[16]] = decryptDes("", "");
      stringConstants[intConstants[17]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[18]] = decryptDes("", "");
      stringConstants[intConstants[19]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[20]] = decodeXorBase64("", "");
      stringConstants[intConstants[21]] = decryptDes("", "");
      stringConstants[intConstants[22]] = decryptDes("", "");
      stringConstants[intConstants[23]] = decodeXorBase64("", "");
      stringConstants[intConstants[25]] = decodeXorBase64("", "");
      stringConstants[intConstants[26]] = decryptDes("", "");
      stringConstants[intConstants[28]] = decryptDes("", "");
      stringConstants[intConstants[29]] = decryptBase64Cipher("", "");
      stringConstants[intConstants[30]] = decryptDes("", "");
      stringConstants[intConstants[31]] = decryptDes("", "");
      stringConstants[intConstants[32]] = decryptDes("", "");
   }

   /**
    * Wraps a malformed URL in Error, not an exception, so catch blocks for Exception will not stop
    * it.
    */
   public static URL constantURL(String url) {
      try {
         return new URL(url);
      } catch (MalformedURLException e) {
         throw new Error(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[22]]).append(url)), e);
      }
   }

   /**
    * A null map returns a fixed string from the table. Otherwise entries are joined in the map's
    * iteration order; a null value leaves just the encoded key, and other values go through
    * toString. With a supported charset, {a=1, b=null, c="x y"} gives "a=1&b&c=x+y".
    */
   public static String buildQuery(Map<String, Object> query) {
      if (isNull(query)) {
         return stringConstants[intConstants[23]];
      } else {
         StringBuilder builder = new StringBuilder();
         Iterator iterator = query.entrySet().iterator();

         while(isNonZero(iterator.hasNext() ? 1 : 0)) {
            Map.Entry<String, Object> entry = (Map.Entry)iterator.next();
            // The separator is added only when something is already written, so no leading
            // separator appears; if an earlier entry wrote nothing, the next one also gets none.
            if (isPositive(builder.length())) {
               // Character 38 is '&' in ASCII.
               builder.append((char)intConstants[24]);
               "".length();
            }

            keyEncoding: {
               try {
                  builder.append(URLEncoder.encode(entry.getKey(), stringConstants[intConstants[25]]));
                  "".length();
               } catch (UnsupportedEncodingException e) {
                  // The key is dropped but the loop continues, so the value may still be written
                  // after "=".
                  LOGGER.error(stringConstants[intConstants[26]], e);
                  break keyEncoding;
               }

               "".length();
               if ((0x31 ^ 0x65 ^ (0x4c ^ 0x1c)) < (0xc9 ^ 0x93 ^ (0x49 ^ 0x17))) {
                  return null;
               }
            }

            if (isNotNull(entry.getValue())) {
               // Character 61 is '='.
               builder.append((char)intConstants[27]);
               "".length();

               try {
                  builder.append(URLEncoder.encode(entry.getValue().toString(), stringConstants[intConstants[28]]));
                  "".length();
               } catch (UnsupportedEncodingException e) {
                  // After logging, the "=" already appended stays, leaving the key with an empty
                  // value.
                  LOGGER.error(stringConstants[intConstants[29]], e);
               }
            }

            "".length();
            if ("   ".length() == 0) {
               return null;
            }
         }

         return String.valueOf(builder);
      }
   }

   /**
    * Helpers like this one return booleans read from intConstants, where index 2 holds 1 and index
    * 0 holds 0.
    */
   private static boolean isPositive(int value) {
      if (value > 0) {
         return intConstants[2] != 0;
      } else {
         return intConstants[0] != 0;
      }
   }

   private static boolean isLessThan(int left, int right) {
      if (left < right) {
         return intConstants[2] != 0;
      } else {
         return intConstants[0] != 0;
      }
   }

   private static boolean isNonZero(int value) {
      if (value != 0) {
         return intConstants[2] != 0;
      } else {
         return intConstants[0] != 0;
      }
   }

   private static boolean isNotNull(Object value) {
      if (value != null) {
         return intConstants[2] != 0;
      } else {
         return intConstants[0] != 0;
      }
   }

   // Decrypts a Base64 string with DES, keyed by the first 8 digest bytes of the key text
   private static String decryptDes(String encrypted, String key) {
      try {
         // intConstants[9] is 8, and the key is trimmed to the 8 bytes a DES key takes.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intConstants[3] is 2, which selects decryption, so the helper turns stored ciphertext
         // back into plain text.
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
