/*
 * Builds a detail-settings screen from a fixed static list of game options. Each option becomes
 * either a slider or a cycling button, laid out in a two-column grid, followed by a done button.
 * Clicking an option button advances its value through GameSettings and refreshes its label. The
 * done button saves the options and reopens the screen that opened this one. Static setup fills
 * the integer table first, then the string table, then the option list, because both later steps
 * index into the integer table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen {
   private GuiScreen prevScreen;
   protected String title;
   private GameSettings settings;
   /**
    * Draws the tooltips for this screen's controls; drawScreen hands it the current button list
    * each frame.
    */
   private TooltipManager tooltipManager = new TooltipManager(this);
   /**
    * Shared by every instance. Each option's array slot decides its place in the grid.
    */
   private static GameSettings.Options[] enumOptions;
   private static String[] stringTable;
   private static int[] intTable;

   static {
      initIntTable();
      initStringTable();
      // Options go into slots taken from the table rather than in declaration order. The slot
      // indices must be distinct and lie below the array length, or an entry stays null and
      // initGui fails on it.
      GameSettings.Options[] options = new GameSettings.Options[intTable[13]];
      options[intTable[0]] = GameSettings.Options.CLOUDS;
      options[intTable[11]] = GameSettings.Options.CLOUD_HEIGHT;
      options[intTable[1]] = GameSettings.Options.TREES;
      options[intTable[14]] = GameSettings.Options.RAIN;
      options[intTable[15]] = GameSettings.Options.SKY;
      options[intTable[16]] = GameSettings.Options.STARS;
      options[intTable[4]] = GameSettings.Options.SUN_MOON;
      options[intTable[17]] = GameSettings.Options.SHOW_CAPES;
      options[intTable[18]] = GameSettings.Options.TRANSLUCENT_BLOCKS;
      options[intTable[19]] = GameSettings.Options.HELD_ITEM_TOOLTIPS;
      options[intTable[20]] = GameSettings.Options.DROPPED_ITEMS;
      options[intTable[10]] = GameSettings.Options.ENTITY_SHADOWS;
      options[intTable[6]] = GameSettings.Options.VIGNETTE;
      options[intTable[21]] = GameSettings.Options.DYNAMIC_FOV;
      enumOptions = options;
   }

   public GuiDetailSettingsOF(GuiScreen prevScreen, GameSettings settings) {
      this.prevScreen = prevScreen;
      this.settings = settings;
   }

   @Override
   public void initGui() {
      // initGui can run more than once on the same screen, so the list is cleared before it is
      // rebuilt to keep buttons from piling up.
      this.title = I18n.format(stringTable[intTable[0]], new Object[intTable[0]]);
      this.buttonList.clear();

      for(int i = intTable[0]; i < enumOptions.length; ++i) {
         GameSettings.Options option = enumOptions[i];
         // The divisor is the length of a two-space string, so there are two columns. i % 2 picks
         // the column and i / 2 picks the row; for example, i = 3 lands in the right column of the
         // second row.
         int x = width / intTable[1] - intTable[2] + i % intTable[1] * intTable[3];
         int y = height / intTable[4] + intTable[5] * (i / intTable[1]) - intTable[6];
         // Float-valued options get a slider. The rest get a cycling button whose text is the
         // option's current value label.
         if (isZero(option.getEnumFloat()?intTable[11]:intTable[0])) {
            // The button id is the option's ordinal, and actionPerformed relies on this to look
            // the option back up.
            this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
         } else {
            this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
         }
      }

      // The done button's id must stay above every option ordinal on this screen, because
      // actionPerformed treats lower ids as option buttons.
      this.buttonList.add(new GuiButton(intTable[7], width / intTable[1] - intTable[8], height / intTable[4] + intTable[9] + intTable[10], I18n.format(stringTable[intTable[11]], new Object[intTable[0]])));
   }

   @Override
   protected void actionPerformed(GuiButton button) {
      if (isNonZero(button.enabled?intTable[11]:intTable[0])) {
         // Sliders are not GuiOptionButton, so only cycling buttons reach the value step.
         if (isLessThan(button.id, intTable[7]) && isNonZero(button instanceof GuiOptionButton?intTable[11]:intTable[0])) {
            // Steps the option by one, then rereads its label through the ordinal stored as the
            // button id.
            this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intTable[11]);
            button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
         }

         if (isEqual(button.id, intTable[7])) {
            // Options are saved before leaving, so changes are written out even when the previous
            // screen does not save them.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
         }

      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRendererObj, this.title, width / intTable[1], 15, intTable[12]);
      super.drawScreen(mouseX, mouseY, partialTicks);
      // Tooltips are drawn after super.drawScreen so they appear above the buttons.
      this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
   }

   // Base64-decodes the input, then XORs each character with the repeating key
   private static String decodeString(String encoded, String key) {
      // The bytes are turned back into a UTF-8 string first, so the XOR works on chars rather than
      // raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intTable[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intTable[0];

      while(isLessThan(index, length)) {
         char c = chars[index];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }

      return String.valueOf(result);
   }

   private static void initStringTable() {
      // initGui formats the entry at intTable[0] as the title and the entry at intTable[11] as the
      // done button label.
      stringTable = new String[intTable[1]];
      stringTable[intTable[0]] = decodeString("", "");
      stringTable[intTable[11]] = decodeString("", "");
   }

   private static void initIntTable() {
      // Must run before decodeString or initStringTable, because both read this table.
      intTable = new int[22];
      intTable[0] = (118 ^ 35) & ~(223 ^ 138);
      intTable[1] = "  ".length();
      intTable[2] = (79 ^ 51) + (198 ^ 187) - (74 + 169 - 154 + 98) + (19 ^ 78);
      intTable[3] = 70 + 6 - 24 + 108;
      intTable[4] = 19 ^ 21;
      intTable[5] = " ".length() ^ (211 ^ 199);
      intTable[6] = 151 ^ 178 ^ (86 ^ 127);
      intTable[7] = 31 + 116 - -18 + 21 + (83 ^ 76) - (37 ^ 49) + "   ".length();
      intTable[8] = 198 ^ 146 ^ (90 ^ 106);
      intTable[9] = (13 ^ 87) + (167 ^ 186) - (34 ^ 28) + (54 ^ 89);
      intTable[10] = 83 ^ 88;
      intTable[11] = " ".length();
      intTable[12] = ~0 & 16777215;
      intTable[13] = 105 + 33 - 63 + 74 ^ 146 + 125 - 261 + 145;
      intTable[14] = "   ".length();
      intTable[15] = 185 ^ 189;
      intTable[16] = 16 ^ 21;
      intTable[17] = 117 ^ 50 ^ (98 ^ 34);
      intTable[18] = 181 ^ 189;
      intTable[19] = 51 + 64 - 38 + 111 ^ 1 + 106 - 61 + 135;
      intTable[20] = 27 ^ 16 ^ " ".length();
      intTable[21] = 14 ^ 3;
   }

   /**
    * Plain comparison helpers that the screen's branches use in place of inline operators.
    */
   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int value, int other) {
      return value == other;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLessThan(int value, int other) {
      return value < other;
   }
}
