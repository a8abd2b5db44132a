// Stand-in for OptiFine's TooltipManager: once the mouse has rested on an option control for a moment, draws a box with the option's tooltip lines.
package optifine;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class TooltipManager {
    private static final long HOVER_DELAY_MS = 500L;
    private final GuiScreen guiScreen;
    private int lastMouseX;
    private int lastMouseY;
    private long mouseStillTime;

    public TooltipManager(GuiScreen guiScreen) {
        this.guiScreen = guiScreen;
    }

    public void drawTooltips(int x, int y, List buttonList) {
        if (x != this.lastMouseX || y != this.lastMouseY) {
            this.lastMouseX = x;
            this.lastMouseY = y;
            this.mouseStillTime = System.currentTimeMillis();
            return;
        }
        if (System.currentTimeMillis() < this.mouseStillTime + HOVER_DELAY_MS) {
            return;
        }
        for (Object object : buttonList) {
            GuiButton button = (GuiButton) object;
            if (button.visible && button instanceof IOptionControl && x >= button.xPosition && y >= button.yPosition
                    && x < button.xPosition + button.width && y < button.yPosition + button.height) {
                this.drawTooltip(x, y, I18n.format(((IOptionControl) button).getOption().getEnumString() + ".tooltip").split("\n"));
                return;
            }
        }
    }

    private void drawTooltip(int x, int y, String[] lines) {
        FontRenderer fontRenderer = Minecraft.getMinecraft().fontRendererObj;
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, fontRenderer.getStringWidth(line));
        }
        width += 8;
        int height = lines.length * 11 + 6;
        int x1 = Math.max(0, Math.min(x + 8, this.guiScreen.width - width));
        int y1 = Math.max(0, Math.min(y + 8, this.guiScreen.height - height));
        Gui.drawRect(x1, y1, x1 + width, y1 + height, 0xE0000000);
        for (int i = 0; i < lines.length; ++i) {
            fontRenderer.drawStringWithShadow(lines[i], x1 + 4, y1 + 4 + i * 11, 0xDDDDDD);
        }
    }
}
