// Stand-in for the game's GuiListExtended (with its GuiSlot base): a scrolling list of entries that draws each visible entry and passes clicks to the entry under the mouse.
package net.minecraft.client.gui;

import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;

public abstract class GuiListExtended {
    protected final Minecraft mc;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int left;
    protected final int slotHeight;
    protected float amountScrolled;

    public GuiListExtended(Minecraft mcIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn) {
        this.mc = mcIn;
        this.width = widthIn;
        this.height = heightIn;
        this.top = topIn;
        this.bottom = bottomIn;
        this.slotHeight = slotHeightIn;
    }

    public abstract IGuiListEntry getListEntry(int index);

    protected abstract int getSize();

    public int getListWidth() {
        return 220;
    }

    protected int getContentHeight() {
        return this.getSize() * this.slotHeight;
    }

    public int getMaxScroll() {
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    public int getAmountScrolled() {
        return (int) this.amountScrolled;
    }

    public void scrollBy(int amount) {
        this.amountScrolled = Math.max(0, Math.min(this.getMaxScroll(), this.amountScrolled + amount));
    }

    private int getRowLeft() {
        return this.left + this.width / 2 - this.getListWidth() / 2 + 2;
    }

    private int getRowTop(int index) {
        return this.top + 4 - this.getAmountScrolled() + index * this.slotHeight;
    }

    public int getSlotIndexFromScreenCoords(int mouseX, int mouseY) {
        int rowLeft = this.getRowLeft() - 2;
        int rowRight = rowLeft + this.getListWidth();
        int offset = mouseY - this.top - 4 + this.getAmountScrolled();
        int index = offset / this.slotHeight;
        return mouseX >= rowLeft && mouseX < rowRight && offset >= 0 && index < this.getSize() ? index : -1;
    }

    public boolean isMouseYWithinSlotBounds(int mouseY) {
        return mouseY >= this.top && mouseY <= this.bottom;
    }

    /**
     * Only the visible entries are drawn here, whereas the game's list in this method also draws
     * its background, the scroll bar and the shading at the edges, and handles dragging to scroll.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int hovered = this.isMouseYWithinSlotBounds(mouseY) ? this.getSlotIndexFromScreenCoords(mouseX, mouseY) : -1;
        for (int i = 0; i < this.getSize(); ++i) {
            int y = this.getRowTop(i);
            if (y + this.slotHeight >= this.top && y <= this.bottom) {
                this.getListEntry(i).drawEntry(i, this.getRowLeft(), y, this.getListWidth(), this.slotHeight - 4,
                        mouseX, mouseY, hovered == i);
            }
        }
    }

    public void handleMouseInput() {
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            this.scrollBy(wheel > 0 ? -this.slotHeight / 2 : this.slotHeight / 2);
        }
    }

    public boolean mouseClicked(int mouseX, int mouseY, int mouseEvent) {
        if (this.isMouseYWithinSlotBounds(mouseY)) {
            int i = this.getSlotIndexFromScreenCoords(mouseX, mouseY);
            if (i >= 0) {
                int relativeX = mouseX - this.getRowLeft();
                int relativeY = mouseY - this.getRowTop(i);
                return this.getListEntry(i).mousePressed(i, mouseX, mouseY, mouseEvent, relativeX, relativeY);
            }
        }
        return false;
    }

    public boolean mouseReleased(int mouseX, int mouseY, int mouseEvent) {
        for (int i = 0; i < this.getSize(); ++i) {
            this.getListEntry(i).mouseReleased(i, mouseX, mouseY, mouseEvent, mouseX - this.getRowLeft(),
                    mouseY - this.getRowTop(i));
        }
        return false;
    }

    public interface IGuiListEntry {
        void setSelected(int index, int x, int y);

        void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected);

        boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

        void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
    }
}
