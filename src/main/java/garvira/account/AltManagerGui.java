/*
 * Account screen with a row of buttons placed relative to the window size and a top button
 * labelled with the session username. A click opens the main menu or one of three login screens,
 * chosen by button id. Button ids, coordinates, sizes and label indices all come from the
 * constants table, and the labels come from strings. The static block fills both tables before any
 * instance exists. Three helpers decode the labels: DES with a truncated digest key, a cipher
 * keyed by the full digest, and Base64 followed by a repeating XOR.
 */
package garvira.account;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import garvira.account.microsoft.GuiLoginMicrosoft;
import garvira.account.mojang.GuiLoginMojang;
import garvira.ui.type.mainmenu.MainMenu;

public class AltManagerGui extends GuiScreen {
   
   // Encoded integer constants used throughout this class
   private static int[] constants;
   private static String[] strings;
   
   
   static {
      initConstants();
      initStrings();
   }
   
   
   @Override
   public void initGui() {
      // x positions are offsets from width / constants[1], that is width / 2, so the row stays
      // centred when the window is resized; y values are measured up from the bottom edge.
      this.buttonList.add(new GuiButton(constants[0], width / constants[1] - constants[6], this.height - constants[7], constants[8], constants[4], strings[constants[9]]));
      this.buttonList.add(new GuiButton(constants[5], width / constants[1] + constants[10] + constants[6], this.height - constants[11], constants[8], constants[4], strings[constants[10]]));
      this.buttonList.add(new GuiButton(constants[1], width / constants[1] - constants[6], this.height - constants[11], constants[8], constants[4], strings[constants[2]]));
      this.buttonList.add(new GuiButton(constants[9], width / constants[1] - constants[12] - constants[10], this.height - constants[11], constants[8], constants[4], strings[constants[13]]));
      // contains gives a boolean that is turned into 1 or 0. When the username holds the string
      // from slot constants[0], the label is a fixed string; otherwise it is the text in slot
      // constants[1] followed by the username.
      if (isNonZero(mc.getSession().getUsername().contains(strings[constants[0]]) ? 1 : 0)) {
         // Both branches use id constants[1], which the third row button also uses, so a click on
         // either one runs the same branch in actionPerformed.
         buttonList.add(new GuiButton(constants[1], constants[2], constants[2], constants[3],
                 constants[4], strings[constants[5]]));
      } else {
         buttonList.add(new GuiButton(constants[1], constants[2], constants[2], constants[3],
                 constants[4], strings[constants[1]] + mc.getSession().getUsername()));
      }
      // The buttons are added before super.initGui runs.
      super.initGui();
   }
   
   private static void initStrings() {
      // The array length comes from constants[14]; each line below writes the slot that its own
      // constant names.
      strings = new String[constants[14]];
      AltManagerGui.strings[AltManagerGui.constants[0]] = decryptDes("", "");
      AltManagerGui.strings[AltManagerGui.constants[5]] = decryptWithDigestKey("", "");
      AltManagerGui.strings[AltManagerGui.constants[1]] = decryptXor("", "");
      AltManagerGui.strings[AltManagerGui.constants[9]] = decryptWithDigestKey("", "");
      AltManagerGui.strings[AltManagerGui.constants[10]] = decryptDes("", "");
      AltManagerGui.strings[AltManagerGui.constants[2]] = decryptWithDigestKey("", "");
      AltManagerGui.strings[AltManagerGui.constants[13]] = decryptDes("", "");
   }
   private static void initConstants() {
      constants = new int[16];
      AltManagerGui.constants[0] = (0x43 ^ 0x54) & ~(8 ^ 0x1f);
      AltManagerGui.constants[1] = "  ".length();
      AltManagerGui.constants[2] = 23 + 23 - -87 + 20 ^ 8 + 115 - 59 + 92;
      AltManagerGui.constants[3] = (0xf9 ^ 0xae) + (0xfa ^ 0x9f) - (6 ^ 0x34) + (0x68 ^ 0x56);
      AltManagerGui.constants[4] = 0x78 ^ 0x6c;
      AltManagerGui.constants[5] = " ".length();
      AltManagerGui.constants[6] = 9 ^ 0x4d ^ (0x68 ^ 0x1e);
      AltManagerGui.constants[7] = 0xb7 ^ 0xaf;
      AltManagerGui.constants[8] = 0x57 ^ 0x33;
      AltManagerGui.constants[9] = "   ".length();
      AltManagerGui.constants[10] = 0xba ^ 0xbf ^ " ".length();
      AltManagerGui.constants[11] = 0xa7 ^ 0x97;
      AltManagerGui.constants[12] = 16 + 38 - -52 + 44;
      AltManagerGui.constants[13] = 0x68 ^ 0x62 ^ (0x4f ^ 0x43);
      AltManagerGui.constants[14] = 0x95 ^ 0x92;
      AltManagerGui.constants[15] = 0xba ^ 0xb2;
   }
   
   // Decodes a Base64 string and XORs it with the repeating key
   private static String decryptXor(String s, String key) {
      // The Base64 bytes are read back as UTF-8 chars before the XOR, so the key is applied per
      // char, not per byte.
      s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyArray = key.toCharArray();
      int keyIdx = constants[0];
      char[] sArray = s.toCharArray();
      int length = sArray.length;
      int j = constants[0];
      while (isLess(j, length)) {
         char c = sArray[j];
         // keyIdx modulo the key length cycles the key; with a 3-char key, chars 0 to 4 use key
         // chars 0, 1, 2, 0, 1. An empty key makes the modulo throw ArithmeticException.
         result.append((char) (c ^ keyArray[keyIdx % keyArray.length]));
         ++keyIdx;
         ++j;
      }
      return String.valueOf(result);
   }
   
   private static boolean isZero(int value) {
      return value == 0;
   }
   
   private static boolean isNonZero(int value) {
      return value != 0;
   }
   
   private static boolean isEqual(int first, int second) {
      return first == second;
   }
   @Override
   protected void actionPerformed(GuiButton button) {
      // The checks are separate ifs, not else-ifs, and each compares against a different id: 0
      // here, then 1, 2 and 3 (constants 5, 1 and 9 are the lengths of one, two and three spaces).
      if (isZero(button.id)) {
         mc.displayGuiScreen(new MainMenu());
      }
      if (isEqual(button.id, constants[5])) {
         mc.displayGuiScreen(new GuiLogin());
      }
      if (isEqual(button.id, constants[1])) {
         // The main menu becomes the current screen and is then replaced at once by the Microsoft
         // login screen in the same call.
         mc.displayGuiScreen(new MainMenu());
         mc.displayGuiScreen(new GuiLoginMicrosoft());
      }
      if (isEqual(button.id, constants[9])) {
         mc.displayGuiScreen(new GuiLoginMojang());
      }
   }
   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      // The background is drawn first, so the buttons that super draws appear on top of it.
      drawDefaultBackground();
      super.drawScreen(mouseX, mouseY, partialTicks);
   }
   
   private static boolean isLess(int first, int second) {
      return first < second;
   }
   
   // Decrypts a Base64 DES string, keyed by the first bytes of the secret's digest
   private static String decryptDes(String s, String secret) {
      try {
         byte[] keyData = MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8));
         // This copy takes its key length from constants[15] and its mode from constants[1], which
         // is 2 (DECRYPT_MODE), not from the indices the other two classes use.
         keyData = Arrays.copyOf(keyData, constants[15]);
         SecretKeySpec key = new SecretKeySpec(keyData, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[1], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   
   // Decrypts a Base64 string, keyed by the full digest of the secret
   private static String decryptWithDigestKey(String s, String secret) {
      try {
         // The whole digest becomes the key, with no truncation, so the key length equals the
         // digest's output length.
         byte[] keyData = MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec key = new SecretKeySpec(keyData, "");
         Cipher cipher = Cipher.getInstance("");
         // constants[1] is 2, so the cipher decrypts, the same as in decryptDes.
         cipher.init(constants[1], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On failure null is returned and stored as a label, which initGui then passes to
         // GuiButton or concatenates as the text "null".
         e.printStackTrace();
         return null;
      }
   }
}
