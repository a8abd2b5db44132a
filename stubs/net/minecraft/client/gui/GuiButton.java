// Stand-in for the game's GuiButton: a labelled rectangle that reports a click inside its bounds.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui {
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
    public int width;
    public int height;
    public int xPosition;
    public int yPosition;
    public String displayString;
    public int id;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.id = buttonId;
        this.xPosition = x;
        this.yPosition = y;
        this.width = widthIn;
        this.height = heightIn;
        this.displayString = buttonText;
    }

    protected int getHoverState(boolean mouseOver) {
        return !this.enabled ? 0 : mouseOver ? 2 : 1;
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (this.visible) {
            this.hovered = isMouseOver(mouseX, mouseY);
            this.mouseDragged(mc, mouseX, mouseY);
            // Only the label is drawn, and a hovered enabled button keeps the normal label colour,
            // whereas the game also draws the button texture from buttonTextures and gives a
            // hovered label a third colour.
            this.drawCenteredString(mc.fontRendererObj, this.displayString, this.xPosition + this.width / 2,
                    this.yPosition + (this.height - 8) / 2, this.enabled ? 14737632 : 10526880);
        }
    }

    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && isMouseOver(mouseX, mouseY);
    }

    public boolean isMouseOver() {
        return this.hovered;
    }

    private boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width
                && mouseY < this.yPosition + this.height;
    }
}
