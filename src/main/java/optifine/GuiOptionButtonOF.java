/*
 * Wraps the standard option button so it exposes the option it controls through IOptionControl.
 * The constructor keeps its own reference to that option, and getOption returns it.
 */
package optifine;

import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionButtonOF extends GuiOptionButton implements IOptionControl {
   private GameSettings.Options option = null;

   public GuiOptionButtonOF(int id, int x, int y, GameSettings.Options option, String text) {
      super(id, x, y, option, text);
      this.option = option;
   }

   @Override
   public GameSettings.Options getOption() {
      return this.option;
   }
}
