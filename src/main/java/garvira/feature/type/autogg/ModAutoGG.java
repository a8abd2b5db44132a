/*
 * Sends an automatic chat reply when an incoming chat line contains any of a set of trigger
 * phrases, at most once per second. The reply and the triggers are decrypted into a string table
 * at class load. The static block must therefore fill the int table, then the strings, and only
 * then build INSTANCE, because the constructor reads the table for its name. onChat is the entry
 * point. It checks that the feature is enabled, that a server connection exists and that the
 * cooldown has passed. It then scans both trigger lists before sending the reply and recording the
 * time.
 */
package garvira.feature.type.autogg;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

import garvira.feature.Feature;
import garvira.feature.FeatureInstances;

public class ModAutoGG extends Feature {
   private static String[] lookupStrings;
   /**
    * Created last in the static block because the constructor reads lookupStrings.
    */
   public static final ModAutoGG INSTANCE;
   public boolean bridgerland;
   public boolean pvpland;
   public boolean hypixel;
   /**
    * Time of the last reply in milliseconds. It starts at 0, so the first match is never
    * throttled.
    */
   private long lastTrigger;
   private static int[] constants;

   static {
      initConstants();
      initLookupStrings();
      INSTANCE = new ModAutoGG();
   }

   public ModAutoGG() {
      this.name = lookupStrings[constants[0]];
   }

   public static String getHypixelBridgeTrigger() {
      // Each getter returns one delimited string, which onChat splits into separate phrases.
      return lookupStrings[constants[6]];
   }

   public static String getPVPLandTrigger() {
      return lookupStrings[constants[5]];
   }

   public void onChat(IChatComponent chat) {
      // The cooldown is strict: with lastTrigger at 10000, a message at 11000 compares equal (0)
      // and is ignored, while one at 11001 passes. The checks short-circuit from left to right, so
      // the server data is null-checked before serverIP is read, and the phrase scans run last.
      // String.split treats each separator as a regular expression. A line matches when its
      // unformatted text contains any piece as a substring.
      if (isNonZero(FeatureInstances.getModAutoGG().isEnabled() ? 1 : 0) && isNotNull(Minecraft.getMinecraft().getCurrentServerData()) && isNotNull(Minecraft.getMinecraft().getCurrentServerData().serverIP) && isPositive(compareLong(System.currentTimeMillis(), this.lastTrigger + 1000L)) && (!isZero(Arrays.asList(getPVPLandTrigger().split(lookupStrings[constants[1]])).stream().anyMatch((trigger) -> {
         return chat.getUnformattedText().contains(trigger);
      }) ? 1 : 0) || isNonZero(Arrays.asList(getHypixelBridgeTrigger().split(lookupStrings[constants[2]])).stream().anyMatch((trigger) -> {
         return chat.getUnformattedText().contains(trigger);
      }) ? 1 : 0))) {
         Minecraft.getMinecraft().thePlayer.sendChatMessage(lookupStrings[constants[3]]);
         // lookupStrings[4] is added to the chat GUI's sent-message history on its own, separately
         // from the message sent to the server.
         Minecraft.getMinecraft().ingameGUI.getChatGUI().addToSentMessages(lookupStrings[constants[4]]);
         // Stamping the time after sending starts the one-second window for the next reply.
         this.lastTrigger = System.currentTimeMillis();
      }

   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Returns -1, 0 or 1 in the manner of Long.compare, and onChat acts only on 1.
    */
   private static int compareLong(long left, long right) {
      return left < right ? -1 : (left == right ? 0 : 1);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initLookupStrings() {
      // Seven slots, indices 0 to 6, each filled below by one of three decoders.
      lookupStrings = new String[constants[7]];
      lookupStrings[constants[0]] = decryptDes("UI4zI6YfcSs=", "sWDOz");
      lookupStrings[constants[1]] = decryptDes("iQvmIpkMNX0=", "heLIB");
      lookupStrings[constants[2]] = decryptDes("KNpHeSQMZTg=", "xNtLt");
      lookupStrings[constants[3]] = decryptDes("RwCJDLCnq2I=", "FNFar");
      lookupStrings[constants[4]] = decryptBlowfish("XmgIQvOvkx0=", "RGQBk");
      lookupStrings[constants[5]] = decryptBlowfish("uoQDnU9/xeEliKsHjUhyNmm/3Ndg2/VWzeA7OxLFzow=", "MtMwN");
      lookupStrings[constants[6]] = decodeXor("VU1NRW9VTU1Fb1VNTUVvVU1NRW9VTU1Fb1UvHwwrEghNIToQAU1Ibw==", "ummeO");
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static void initConstants() {
      constants = new int[9];
      // x & ~x is always 0, so index 0 holds 0. Every other index holds its own number.
      constants[0] = (116 ^ 27) & ~(27 ^ 116);
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
   }

   // Decrypts a Base64 DES string, keyed with the first bytes of the MD5 of the given key.
   private static String decryptDes(String encoded,
         String key) {
      try {
         // constants[8] (8) keeps the first 8 MD5 bytes as the DES key, and constants[2] (2) is
         // Cipher.DECRYPT_MODE. On failure this prints a trace and returns null, which leaves a
         // null entry in the table.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decodes Base64 and XORs each character with the repeating key.
   private static String decodeXor(String encoded,
         String key) {
      // The decoded bytes are first read back as UTF-8 text, so the XOR works on chars rather than
      // raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars;
      int length = (chars = encoded.toCharArray()).length;

      for(int i = constants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // keyIndex wraps around the key: with a 5-char key, the sixth char reuses key char 0. An
         // empty key would throw ArithmeticException on % 0.
         result.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
      }

      return String.valueOf(result);
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Decrypts a Base64 Blowfish string, keyed with the MD5 of the given key.
   private static String decryptBlowfish(String encoded,
         String key) {
      try {
         // Blowfish accepts variable key lengths, so here the whole 16-byte MD5 digest is the key,
         // unlike the DES path.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
