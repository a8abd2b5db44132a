/*
 * A GUI button bound to one EnumShaderOption. Its label is the option's translated name plus a
 * fixed string, followed by the current setting read from the static Shaders configuration. The
 * constructor computes the first label and uses the option's ordinal as the button id.
 * updateButtonText recomputes the label, so it must be called after a setting changes for the text
 * to stay current. Class load builds an int table and then a one-entry string table that
 * getButtonText needs.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton
{
     private static int[] intTable;
     private EnumShaderOption enumShaderOption = null;
     private static String[] stringTable;
     
     static {
          initIntTable();
          initStringTable();
     }
     
     // Base64-decodes the input and XORs it with the repeating key
     private static String xorDecode(String encoded, final String s) {
          encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
          final StringBuilder sb = new StringBuilder();
          final char[] keyChars = s.toCharArray();
          // Key index and input index both start at 0 and advance in step, so the key repeats
          // every keyChars.length characters.
          int n = GuiButtonEnumShaderOption.intTable[0];
          final char[] chars = encoded.toCharArray();
          final int length = chars.length;
          int i = GuiButtonEnumShaderOption.intTable[0];
          while (isLessThan(i, length)) {
               final char c = chars[i];
               sb.append((char)(c ^ keyChars[n % keyChars.length]));
               ++n;
               ++i;
               if ((153 + 77 - 108 + 59 ^ 14 + 64 - -95 + 4) <= ((0x68 ^ 0x3f ^ (0xbd ^ 0xa5)) & (0x52 ^ 0x2b ^ (0x64 ^ 0x52) ^ -" ".length()))) {
                    return null;
               }
          }
          return String.valueOf(sb);
     }
     
     private static void initIntTable() {
          (GuiButtonEnumShaderOption.intTable = new int[2])[0] = (0x11 ^ 6) & ~(0xad ^ 0xba);
          GuiButtonEnumShaderOption.intTable[1] = " ".length();
     }
     
     public GuiButtonEnumShaderOption(final EnumShaderOption enumShaderOption, final int x, final int y, final int width, final int height) {
          // The label is needed before super runs, so it comes from a static method; because ids
          // come from ordinal, two buttons for the same option share an id.
          super(enumShaderOption.ordinal(), x, y, width, height, getButtonText(enumShaderOption));
          this.enumShaderOption = enumShaderOption;
     }
     
     private static void initStringTable() {
          // The array length is intTable[1] = 1, and its single slot, index 0, holds the string
          // that getButtonText appends after the translated name.
          GuiButtonEnumShaderOption.stringTable = new String[GuiButtonEnumShaderOption.intTable[1]];
          GuiButtonEnumShaderOption.stringTable[GuiButtonEnumShaderOption.intTable[0]] = xorDecode("", "");
     }
     
     private static String getButtonText(final EnumShaderOption enumShaderOption) {
          // I18n.format receives an empty argument array (length intTable[0] = 0), so the resource
          // key is translated with no substitutions.
          final String prefix = String.valueOf(new StringBuilder().append(I18n.format(enumShaderOption.getResourceKey(), new Object[GuiButtonEnumShaderOption.intTable[0]])).append(GuiButtonEnumShaderOption.stringTable[GuiButtonEnumShaderOption.intTable[0]]));
          // Each case picks a formatter that fits its config field: antialiasing level, on/off
          // flags, quality multipliers or hand depth; the two lighting options append their user
          // value directly.
          switch (enumShaderOption) {
               case ANTIALIASING: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringAa(Shaders.configAntialiasingLevel)));
               }
               case NORMAL_MAP: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringOnOff(Shaders.configNormalMap)));
               }
               case SPECULAR_MAP: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringOnOff(Shaders.configSpecularMap)));
               }
               case RENDER_RES_MUL: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringQuality(Shaders.configRenderResMul)));
               }
               case SHADOW_RES_MUL: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringQuality(Shaders.configShadowResMul)));
               }
               case HAND_DEPTH_MUL: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringHandDepth(Shaders.configHandDepthMul)));
               }
               case CLOUD_SHADOW: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringOnOff(Shaders.configCloudShadow)));
               }
               case OLD_HAND_LIGHT: {
                    return String.valueOf(new StringBuilder().append(prefix).append(Shaders.configOldHandLight.getUserValue()));
               }
               case OLD_LIGHTING: {
                    return String.valueOf(new StringBuilder().append(prefix).append(Shaders.configOldLighting.getUserValue()));
               }
               case SHADOW_CLIP_FRUSTRUM: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum)));
               }
               case TWEAK_BLOCK_DAMAGE: {
                    return String.valueOf(new StringBuilder().append(prefix).append(GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage)));
               }
               default: {
                    // Options without a case of their own take their value text from
                    // Shaders.getEnumShaderOption.
                    return String.valueOf(new StringBuilder().append(prefix).append(Shaders.getEnumShaderOption(enumShaderOption)));
               }
          }
     }
     
     public void updateButtonText() {
          // Reads the Shaders config values again, so calling this after a change refreshes the
          // label; the button id stays the same.
          this.displayString = getButtonText(this.enumShaderOption);
     }
     
     public EnumShaderOption getEnumShaderOption() {
          return this.enumShaderOption;
     }
     
     private static boolean isLessThan(final int n, final int n2) {
          return n < n2;
     }
}
