// Stand-in for the game's GuiTextField: edits its text at a cursor, keeps its focus; drawing shows the text through the font renderer.
package net.minecraft.client.gui;

public class GuiTextField {
    private final FontRenderer fontRendererInstance;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorPosition;
    private int cursorCounter;
    private boolean isFocused;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int width, int height) {
        this.fontRendererInstance = fontrendererObj;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String newText) {
        this.text = newText.length() > this.maxStringLength ? newText.substring(0, this.maxStringLength) : newText;
        this.cursorPosition = this.text.length();
    }

    /**
     * There is no selection here, so text is only inserted at the cursor, whereas the game's field
     * replaces the selected span.
     */
    public void writeText(String textToWrite) {
        StringBuilder allowed = new StringBuilder();
        for (char c : textToWrite.toCharArray()) {
            if (c != 167 && c >= ' ' && c != 127) {
                allowed.append(c);
            }
        }
        String inserted = allowed.toString();
        int room = this.maxStringLength - this.text.length();
        if (inserted.length() > room) {
            inserted = inserted.substring(0, Math.max(room, 0));
        }
        this.text = this.text.substring(0, this.cursorPosition) + inserted + this.text.substring(this.cursorPosition);
        this.cursorPosition += inserted.length();
    }

    public void deleteFromCursor(int num) {
        int end = Math.max(0, Math.min(this.text.length(), this.cursorPosition + num));
        int from = Math.min(this.cursorPosition, end);
        int to = Math.max(this.cursorPosition, end);
        this.text = this.text.substring(0, from) + this.text.substring(to);
        this.cursorPosition = from;
    }

    public int getCursorPosition() {
        return this.cursorPosition;
    }

    public void setCursorPosition(int pos) {
        this.cursorPosition = Math.max(0, Math.min(this.text.length(), pos));
    }

    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!this.isFocused) {
            return false;
        }
        // Only six key codes are handled here, whereas the game's field also handles the Ctrl
        // shortcuts for select-all, copy, cut and paste, word-wise moves, and Shift selection.
        switch (keyCode) {
            case 14:
                this.deleteFromCursor(-1);
                return true;
            case 211:
                this.deleteFromCursor(1);
                return true;
            case 199:
                this.setCursorPosition(0);
                return true;
            case 207:
                this.setCursorPosition(this.text.length());
                return true;
            case 203:
                this.setCursorPosition(this.cursorPosition - 1);
                return true;
            case 205:
                this.setCursorPosition(this.cursorPosition + 1);
                return true;
            default:
                if (typedChar != 167 && typedChar >= ' ' && typedChar != 127) {
                    this.writeText(Character.toString(typedChar));
                    return true;
                }
                return false;
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= this.xPosition && mouseX < this.xPosition + this.width && mouseY >= this.yPosition
                && mouseY < this.yPosition + this.height;
        this.setFocused(inside);
        if (inside && mouseButton == 0) {
            this.setCursorPosition((mouseX - this.xPosition - 4) / FontRenderer.CHAR_WIDTH);
        }
    }

    /**
     * Only the text is drawn here, whereas the game also draws the border and background and the
     * blinking cursor and selection, and scrolls text that is too wide.
     */
    public void drawTextBox() {
        this.fontRendererInstance.drawStringWithShadow(this.text, this.xPosition + 4,
                this.yPosition + (this.height - 8) / 2, 14737632);
    }

    public void updateCursorCounter() {
        ++this.cursorCounter;
    }

    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
    }

    public boolean isFocused() {
        return this.isFocused;
    }

    public void setFocused(boolean focused) {
        this.isFocused = focused;
    }
}
