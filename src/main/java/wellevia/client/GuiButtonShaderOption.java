/*
 * A GUI button that keeps a reference to one ShaderOption alongside the caller-supplied id,
 * position, size and label, so code holding the button can get the option back through
 * getShaderOption.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton
{
     private ShaderOption shaderOption = null;
     
     public ShaderOption getShaderOption() {
          return this.shaderOption;
     }
     
     public GuiButtonShaderOption(final int buttonId, final int x, final int y, final int width, final int height, final ShaderOption shaderOption, final String text) {
          super(buttonId, x, y, width, height, text);
          this.shaderOption = shaderOption;
     }
}
