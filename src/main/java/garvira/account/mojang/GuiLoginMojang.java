/*
 * Builds a Minecraft login screen with a username field, a password field and one submit button.
 * The static initializer fills an integer table, then a string table, and every method reads
 * sizes, indices, ids and flags from the integer table. Submitting hands both field texts to the
 * shared SessionChanger instance and stores a status line that drawScreen shows under the fields.
 * The submit key can also trigger this, and a key from the table moves focus between the fields.
 */
package garvira.account.mojang;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Keyboard;

import garvira.account.SessionChanger;

public class GuiLoginMojang extends GuiScreen
{
   /**
    * Four slots, filled once at class load: slot 0 is compared with the username, 1 is the status
    * after submitting, 2 is the title and 3 is the button label key.
    */
   private static String[] strings;
   /**
    * Sixteen entries used by every method, so they must be set before any screen is built.
    */
   private static int[] constants;
   private GuiTextField username;
   private GuiTextField password;
   /**
    * Stays null until a submit succeeds, so drawScreen shows no status line at first.
    */
   private String status;

   @Override
   public void onGuiClosed() {
      // Clears any entity shader, and constants[0] is 0, so this turns off the key repeat that
      // initGui turned on.
      this.mc.entityRenderer.loadEntityShader(null);
      Keyboard.enableRepeatEvents(constants[0] != 0);
   }

   static {
      // initConstants runs first because initStrings and both decrypt helpers read the table to
      // size the array, choose slots and set the cipher mode.
      initConstants();
      initStrings();
   }

   @Override
   public void initGui() {
      ScaledResolution scaledResolution = new ScaledResolution(mc);
      // Clearing first stops a resize, which calls initGui again, from adding a second button.
      this.buttonList.clear();
      // The only button, with id 0; keyTyped and actionPerformed find it by that id and by list
      // index 0.
      this.buttonList.add(new GuiButton(constants[0], this.width / constants[2] - constants[7] - constants[8], this.height / constants[2], constants[9], constants[10], I18n.format(strings[constants[11]])));
      // Both fields share one x position and id. The username sits constants[7] (50) above
      // mid-height and the password constants[3] (25) above it, so the username field is the upper
      // one.
      this.username = new GuiTextField(constants[12], this.fontRendererObj, this.width / constants[2] - constants[7] - constants[8], scaledResolution.getScaledHeight() / constants[2] - constants[7], constants[9], constants[10]);
      // The username starts focused and the password starts unfocused.
      this.username.setFocused(constants[1] != 0);
      this.password = new GuiTextField(constants[12], this.fontRendererObj, this.width / constants[2] - constants[7] - constants[8], scaledResolution.getScaledHeight() / constants[2] - constants[3], constants[9], constants[10]);
      this.password.setFocused(constants[0] != 0);
      Keyboard.enableRepeatEvents(constants[1] != 0);
   }

   @Override
   protected void keyTyped(final char typedChar, final int keyCode) {
      try {
         super.keyTyped(typedChar, keyCode);
         "".length();
         if (((0x47 ^ 0x6A) & ~(0x99 ^ 0xBC)) < " ".length()) {
            return;
         }
      }
      catch (IOException e) {
         // A failing base handler only prints its trace, and the key still reaches the fields
         // below.
         e.printStackTrace();
      }
      // Tab switches focus between the two text fields
      if (isEqual(typedChar, constants[13]) && isZero(this.username.isFocused() ? 1 : 0)) {
         this.username.setFocused(constants[1] != 0);
         this.password.setFocused(constants[0] != 0);
      }
      else if (isEqual(typedChar, constants[13]) && isZero(this.password.isFocused() ? 1 : 0)) {
         this.password.setFocused(constants[1] != 0);
         this.username.setFocused(constants[0] != 0);
      }
      if (isEqual(typedChar, constants[14])) {
         // The submit key acts like a click on the button at list index 0.
         this.actionPerformed(this.buttonList.get(constants[0]));
      }
      // Both fields receive every key, but only the focused field accepts it.
      this.username.textboxKeyTyped(typedChar, keyCode);
      "".length();
      this.password.textboxKeyTyped(typedChar, keyCode);
      "".length();
   }

   @Override
   protected void actionPerformed(final GuiButton button) {
      if (isZero(button.id)) {
         // Proceeds only when the username differs from strings[0]. Otherwise it opens a fresh
         // copy of this screen, which resets both fields and the status.
         if (isZero(this.username.getText().equals(strings[constants[0]]) ? 1 : 0)) {
            // The username and password are passed on as typed, with no trimming or checks.
            SessionChanger.getInstance().setUser(this.username.getText(), this.password.getText());
            "".length();
            this.status = strings[constants[1]];
            "".length();
            "".length();
            if (((24 + 37 - -45 + 22 ^ 43 + 87 - 75 + 72) & (3 + 19 - 1 + 136 ^ 130 + 34 - 157 + 155 ^ -" ".length())) != ((70 + 120 - 161 + 143 ^ 4 + 108 - -134 + 38) & (63 + 84 + 4 + 1 ^ 87 + 167 - 158 + 91 ^ -" ".length()))) {
               return;
            }
         }
         else {
            this.mc.displayGuiScreen(new GuiLoginMojang());
            "".length();
            if (((42 + 183 - 75 + 42 ^ 5 + 58 + 76 + 47) & (100 + 135 - 180 + 130 ^ 80 + 108 - 92 + 55 ^ -" ".length())) < 0) {
               return;
            }
         }
      }
   }

   @Override
   public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
      final ScaledResolution scaledResolution = new ScaledResolution(mc);
      // The fields are drawn before the text, and super.drawScreen runs last to draw the button on
      // top.
      this.username.drawTextBox();
      this.password.drawTextBox();
      final FontRenderer fontRendererObj = this.mc.fontRendererObj;
      "".length();
      // The title sits constants[5] above mid-height, with colour -1, a value that has every bit
      // set.
      this.drawCenteredString(fontRendererObj, strings[constants[2]], this.width / constants[2], scaledResolution.getScaledHeight() / constants[2] - constants[5], constants[6]);
      if (this.status != null) {
         // The status line sits 25 pixels below mid-height.
         this.drawCenteredString(fontRendererObj, this.status, this.width / constants[2], constants[3] + scaledResolution.getScaledHeight() / constants[2], constants[4]);
      }
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   @Override
   protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
      try {
         super.mouseClicked(mouseX, mouseY, mouseButton);
         "".length();
         if (-" ".length() > " ".length()) {
            return;
         }
      }
      catch (IOException e) {
         e.printStackTrace();
         // Even when the base handler throws, the click still reaches both fields, so clicking a
         // field still moves focus to it.
         this.username.mouseClicked(mouseX, mouseY, mouseButton);
         "".length();
         this.password.mouseClicked(mouseX, mouseY, mouseButton);
         "".length();
         return;
      }
      this.username.mouseClicked(mouseX, mouseY, mouseButton);
      "".length();
      this.password.mouseClicked(mouseX, mouseY, mouseButton);
      "".length();
   }

   @Override
   public void updateScreen() {
      // Advances each field's cursor blink counter once per tick.
      this.username.updateCursorCounter();
      this.password.updateCursorCounter();
   }

   private static boolean isZero(final int value) {
      return value == 0;
   }

   private static String decryptXor(String encoded, final String key) {
      // Base64-decodes the input as UTF-8 and then XORs each char with the key, which repeats.
      // With a 3-char key, index 4 uses keyChars[1].
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder builder = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      final char[] chars;
      final int length = (chars = encoded.toCharArray()).length;
      int index = constants[0];
      while (isLess(index, length)) {
         final char current = chars[index];
         builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if ("   ".length() == " ".length()) {
            return null;
         }
      }
      return String.valueOf(builder);
   }

   private static void initStrings() {
      (strings = new String[constants[15]])[constants[0]] = decryptWithCipher("", "");
      GuiLoginMojang.strings[constants[1]] = decryptXor("", "");
      GuiLoginMojang.strings[constants[2]] = decryptWithCipher("", "");
      GuiLoginMojang.strings[constants[11]] = decryptXor("", "");
   }

   private static String decryptWithCipher(String encoded, final String key) {
      try {
         // The key is a digest of the key string's UTF-8 bytes.
         final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e) {
         e.printStackTrace();
         // Any failure prints its trace and leaves null in that string slot.
         return null;
      }
   }

   private static boolean isEqual(final int first, final int second) {
      return first == second;
   }

   private static boolean isLess(final int first, final int second) {
      return first < second;
   }

   /**
    * Each entry is computed once. For example, entry 0 is 0x43 & ~0x43 = 0, and entries 1 and 2
    * are 1 and 2.
    */
   private static void initConstants() {
      (constants = new int[16])[0] = (0x17 ^ 0x54) & ~(0x2F ^ 0x6C);
      GuiLoginMojang.constants[1] = " ".length();
      GuiLoginMojang.constants[2] = "  ".length();
      GuiLoginMojang.constants[3] = 0x2E ^ 0x37;
      GuiLoginMojang.constants[4] = ~0x4029 & 0x6E93D;
      GuiLoginMojang.constants[5] = 21 + 83 - -20 + 10 ^ 127 + 98 - 184 + 158;
      GuiLoginMojang.constants[6] = -" ".length();
      GuiLoginMojang.constants[7] = 114 + 1 - 5 + 29 ^ 105 + 133 - 214 + 161;
      GuiLoginMojang.constants[8] = 0x23 ^ 0x67 ^ (0x6D ^ 0x23);
      GuiLoginMojang.constants[9] = 0x5C ^ 0x24;
      GuiLoginMojang.constants[10] = 0x39 ^ 0x2D;
      // Index 3 is the button label slot in strings.
      GuiLoginMojang.constants[11] = "   ".length();
      GuiLoginMojang.constants[12] = 46 + 19 - 37 + 192 ^ 48 + 116 - 39 + 59;
      GuiLoginMojang.constants[13] = 0x4C ^ 0x32 ^ (0xCC ^ 0xBB);
      GuiLoginMojang.constants[14] = 2 ^ 0xF;
      // 0x48 ^ 0x4C gives 4, the length of strings.
      GuiLoginMojang.constants[15] = 0x48 ^ 0 ^ (0x51 ^ 0x1D);
   }
}
