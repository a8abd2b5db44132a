/*
 * Holds the client's single shared instance, which the static block builds after filling the
 * constant and string tables, and wires up its event buses, HUD manager and features. The static
 * block's order matters: initStrings sizes its array from constants, and the constructor reads the
 * title from strings, so both tables must exist before getInstance is built. start creates both
 * event managers, registers features with the HUD manager, prepares files and subscribes this
 * object to both buses. shutdown removes those subscriptions, then saves each feature's properties
 * and the config.
 */
package garvira;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import garvira.config.ConfigManager;
import garvira.event.old.EventManager;
import garvira.feature.Feature;
import garvira.feature.FeatureInstances;
import garvira.feature.HUDManager;
import garvira.util.FileManager;
import garvira.util.Settings;

public class Garvira {
   private static String[] strings;
   // Encoded integer constants used throughout this class
   private static int[] constants;
   /**
    * Assigned once in the static block; nothing in this class reassigns it.
    */
   public static Garvira getInstance;
   public String title;
   Minecraft mc;
   public garvira.event.recent.EventManager event;
   public EventManager eventManager;
   public HUDManager hudManager;
   public static boolean devMode;
   public static Long lastDevEnabled;


   static {
      initConstants();
      initStrings();
      getInstance = new Garvira();
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   private static void initStrings() {
      // constants[1] is " ".length(), which is 1, so the table has exactly one slot.
      strings = new String[constants[1]];
      Garvira.strings[Garvira.constants[0]] = decryptDes("", "");
   }
   public void start() {
      this.event = new garvira.event.recent.EventManager();
      this.eventManager = new EventManager();
      this.hudManager = HUDManager.getInstance();
      // Features are registered against the HUD manager fetched on the line above, so hudManager
      // must be set first.
      FeatureInstances.register(this.hudManager);
      FileManager.init();
      Settings settings = new Settings();
      // The Settings object stays local; its flag comes from the constants table, and this method
      // keeps no reference to it.
      settings.isSignedIn = Garvira.constants[0] != 0;
      // The newer bus is subscribed through the instance field and the older one through a static
      // call; shutdown removes them in the same order.
      this.event.register(this);
      EventManager.register(this);
   }
   public void shutdown() {
      this.event.unregister(this);
      EventManager.unregister(this);
      Iterator<Feature> fsi = FeatureInstances.modList.iterator();
      // hasNext is turned into 1 or 0 for isNonZero, so this loop visits every registered feature
      // once.
      while (isNonZero(fsi.hasNext() ? 1 : 0)) {
         Feature module = fsi.next();
         module.savePropertiesToFile();
      }
      // The config is saved after every feature's own save; a FileNotFoundException is swallowed
      // so shutdown still finishes.
      try {
         ConfigManager.save();
      } catch (FileNotFoundException ignored) {
      }
   }

   public Garvira() {
      this.mc = Minecraft.getMinecraft();
      // Reads the slot that initStrings filled, which works only because the static block runs
      // initStrings before this constructor.
      this.title = Garvira.strings[Garvira.constants[0]];
   }
   private static void initConstants() {
      constants = new int[4];
      Garvira.constants[0] = (0x69 ^ 0x30) & ~(0x4a ^ 0x13);
      Garvira.constants[1] = " ".length();
      Garvira.constants[2] = 0xf2 ^ 0x93 ^ (0x25 ^ 0x4c);
      Garvira.constants[3] = "  ".length();
   }
   // Decrypts a Base64 DES string, keyed by the first bytes of the secret's digest
   private static String decryptDes(String s, String secret) {
      try {
         byte[] keyData = MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8));
         // Cuts the digest down to constants[2] bytes, or pads it with zeros if it is shorter, to
         // form the DES key bytes.
         keyData = Arrays.copyOf(keyData, constants[2]);
         SecretKeySpec key = new SecretKeySpec(keyData, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[3] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(constants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
