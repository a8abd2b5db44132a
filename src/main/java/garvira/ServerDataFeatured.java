/*
 * Extends ServerData with one icon location that all instances share, built from a decrypted
 * string. Its constructor fixes the third ServerData argument from the constants table. The static
 * block must fill constants, then strings, then STAR_ICON, because each step indexes the table
 * built before it.
 */
package garvira;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.ResourceLocation;

public class ServerDataFeatured extends ServerData {
   
   // Encoded integer constants used throughout this class
   private static int[] constants;
   private static String[] strings;
   /**
    * Built once in the static block from the single strings slot and shared by every instance.
    */
   public static final ResourceLocation STAR_ICON;
   
   
   static {
      initConstants();
      initStrings();
      STAR_ICON = new ResourceLocation(ServerDataFeatured.strings[ServerDataFeatured.constants[0]]);
   }
   
   public ServerDataFeatured(String name, String ip) {
      // The third argument is a boolean taken from constants[0], so every instance gets the same
      // value whatever name and address are passed.
      super(name, ip, ServerDataFeatured.constants[0] != 0);
   }
   
   
   // Decrypts a Base64 DES string, keyed by the first bytes of the secret's digest
   private static String decryptDes(String s, String secret) {
      try {
         byte[] keyData = MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8));
         // The key is the first constants[2] bytes of the digest.
         keyData = Arrays.copyOf(keyData, constants[2]);
         SecretKeySpec key = new SecretKeySpec(keyData, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[3] equals "  ".length(), which is 2, so the cipher decrypts.
         cipher.init(constants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On failure the trace is printed and null is returned, so the strings slot, and with it
         // the icon path, may hold null.
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      // constants[1] is 1, so only index constants[0] can be filled.
      strings = new String[constants[1]];
      ServerDataFeatured.strings[ServerDataFeatured.constants[0]] = decryptDes("", "");
   }
   private static void initConstants() {
      constants = new int[4];
      ServerDataFeatured.constants[0] = (142 + 117 - 113 + 83 ^ 138 + 80 - 202 + 170) & (81 + 231 - 84 + 5 ^ 0 + 11 - -71 + 100 ^ -" ".length());
      ServerDataFeatured.constants[1] = " ".length();
      ServerDataFeatured.constants[2] = 0xf9 ^ 0xac ^ (0x49 ^ 0x14);
      ServerDataFeatured.constants[3] = "  ".length();
   }
}
