/*
 * Builds a menu screen with a title that slides vertically into place and two buttons, each
 * leading to a settings screen. Button labels and the title come from a static string table, which
 * is decoded from Base64 (DES or repeating-key XOR) when the class loads. Layout numbers come from
 * a static int table, which both decoders also read. The int table must therefore be filled before
 * the string table. drawScreen moves the shared field y each frame, and initGui reads it when
 * placing the second button.
 */
package garvira.ui.type.feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;

import garvira.ui.GarviraUIScreen;

public class MainModsMenu extends GarviraUIScreen {
   
   /**
    * Current title height. It starts at 0 on each new instance and is only changed by drawScreen,
    * so initGui places the second button relative to wherever the title is at that moment.
    */
   private int y;
   private static int[] modsMenuInts;
   private static String[] modsMenuStrings;
   
   static {
      // The order matters: initModsMenuStrings sizes its array from modsMenuInts[12], and both
      // decoders read the int table, so strings filled first would fail.
      initModsMenuInts();
      initModsMenuStrings();
   }
   
   private static void initModsMenuStrings() {
      // "   ".length() makes this 3, which matches the three slots filled below.
      modsMenuStrings = new String[modsMenuInts[12]];
      modsMenuStrings["".length()] = decryptDes("", "");
      modsMenuStrings[" ".length()] = decodeXor("", "");
      modsMenuStrings["  ".length()] = decryptDes("", "");
   }
   
   private static boolean isZero(int value) {
      return value == 0;
   }
   
   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      drawDefaultBackground();
      // eases the title position towards its target height
      this.y += ((super.height / modsMenuInts[4] - modsMenuInts[9]) - this.y) / modsMenuInts[10];
      // The text is slot modsMenuInts[4], which is 2, centred at width / 2. The colour -1 is
      // 0xFFFFFFFF, which is opaque white in ARGB.
      super.drawCenteredString(super.fontRendererObj, modsMenuStrings[modsMenuInts[4]], super.width / modsMenuInts[4], this.y, modsMenuInts[11]);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }
   
   private static boolean isLessThan(int left, int right) {
      return left < right;
   }
   
   private static void initModsMenuInts() {
      modsMenuInts = new int[14];
      modsMenuInts["".length()] = -(~0x88 & 0x15aa) & (~4 & 0x6055f7f);
      modsMenuInts[" ".length()] = 0x40 ^ 0x45;
      modsMenuInts["  ".length()] = 0x3a ^ 8;
      modsMenuInts["   ".length()] = (5 + 78 - -9 + 99 ^ 23 + 66 - 1 + 40) & (0x1d ^ 0x50 ^ (0x5f ^ 0x2d) ^ -" ".length());
      modsMenuInts[4] = "  ".length();
      modsMenuInts[5] = (0xee ^ 0xa6) + (0xb3 ^ 0x96) - (0x28 ^ 0x6a) + (0xf9 ^ 0x89);
      modsMenuInts[6] = 0x8d ^ 0x85 ^ (0x5d ^ 0x31);
      modsMenuInts[7] = 0x28 ^ 0x3c;
      modsMenuInts[8] = " ".length();
      modsMenuInts[9] = 0x1d ^ 0x3e;
      modsMenuInts[10] = 30 + 54 - 59 + 113 ^ 32 + 12 - -40 + 58;
      modsMenuInts[11] = -" ".length();
      modsMenuInts[12] = "   ".length();
      modsMenuInts[13] = 5 + 44 - 28 + 120 ^ 10 + 44 - 24 + 103;
   }
   
   @Override
   public void initGui() {
      new ScaledResolution(Minecraft.getMinecraft());
      // Clearing first stops a resize, which calls initGui again, from stacking duplicate buttons.
      super.buttonList.clear();
      super.buttonList.add(new GuiButton(modsMenuInts["".length()], modsMenuInts[" ".length()], modsMenuInts[" ".length()], modsMenuInts["  ".length()], modsMenuInts["  ".length()], modsMenuStrings[modsMenuInts["   ".length()]]));
      // It is centred by subtracting modsMenuInts[2] from half the width and sits a fixed offset
      // below the title's current y. Its label is slot modsMenuInts[8], which is 1.
      super.buttonList.add(new GuiButton(modsMenuInts["   ".length()], super.width / modsMenuInts[4] - modsMenuInts["  ".length()], this.y + modsMenuInts[5], modsMenuInts[6], modsMenuInts[7], modsMenuStrings[modsMenuInts[8]]));
      super.initGui();
   }
   
   // decodes a Base64 DES-encrypted string, the key being derived from a digest of the given key
   private static String decryptDes(final String encoded, final String key) {
      try {
         // Arrays.copyOf cuts or zero-pads the digest to modsMenuInts[13] bytes, and those bytes
         // become the DES key.
         final SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), modsMenuInts[13]), "DES");
         final Cipher d = Cipher.getInstance("DES");
         // modsMenuInts[4] is 2, which is the value of Cipher.DECRYPT_MODE.
         d.init(modsMenuInts[4], k);
         return new String(d.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   
   // decodes a Base64 string and XORs it with the repeating key
   private static String decodeXor(final String encoded, final String key) {
      final String s = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder decrypted = new StringBuilder();
      final char[] keyArray = key.toCharArray();
      int j = modsMenuInts["   ".length()];
      final char[] charArray;
      final int length = (charArray = s.toCharArray()).length;
      int i = modsMenuInts["   ".length()];
      while (isLessThan(i, length)) {
         final char ch = charArray[i];
         // The key index wraps by modulo. With a 3-character key and j starting at k, successive
         // characters use key positions k%3, (k+1)%3, (k+2)%3 and so on.
         decrypted.append((char)(ch ^ keyArray[j % keyArray.length]));
         ++j;
         ++i;
         "".length();
         if ("  ".length() < ((204 + 27 - 183 + 204 ^ 15 + 53 - -84 + 13) & (0x7c ^ 0x32 ^ (0x91 ^ 0x86) ^ -" ".length()))) {
            return null;
         }
      }
      return String.valueOf(decrypted);
   }
   
   @Override
   protected void actionPerformed(final GuiButton button) throws IOException {
      // Only a button id of zero opens the HUD settings; every other id opens GuiSettings.
      if (isZero(button.id)) {
         this.mc.displayGuiScreen(new HUDSettingsScreen());
      }
      else {
         this.mc.displayGuiScreen(new GuiSettings());
      }
      super.actionPerformed(button);
   }
}
