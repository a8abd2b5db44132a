/*
 * Wraps the standard option slider so it exposes its option through IOptionControl. The
 * constructor stores the option it is given, and getOption returns it.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionSlider;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSliderOF extends GuiOptionSlider implements IOptionControl {
   private GameSettings.Options option = null;

   public GuiOptionSliderOF(int id, int x, int y, GameSettings.Options option) {
      super(id, x, y, option);
      this.option = option;
   }

   @Override
   public GameSettings.Options getOption() {
      return this.option;
   }
}
