/*
 * A screen showing an animated cape texture centred at 80 by 128 pixels, with the frame advanced
 * once per screen tick. A Done button returns to the main menu, and the inherited drawing puts the
 * current notification on top.
 */
package garvira.ui.type.feature;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

import garvira.ui.GarviraUIScreen;
import garvira.ui.type.mainmenu.MainMenu;
import garvira.util.AnimatedResourceLocation;

/**
 * Shows the client's animated cape, and back to the title screen.
 */
public class CapeGui extends GarviraUIScreen {
    private final AnimatedResourceLocation cape = new AnimatedResourceLocation("garvira/capes/", 5, 1);

    @Override
    public void initGui() {
        this.buttonList.add(new GuiButton(0, this.width / 2 - 100, this.height - 30, I18n.format("gui.done")));
        super.initGui();
    }

    @Override
    public void updateScreen() {
        this.cape.update();
    }

    @Override
    protected void actionPerformed(GuiButton button) throws IOException {
        // Any button leads back to the main menu; Done is the only one added.
        this.mc.displayGuiScreen(new MainMenu());
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.mc.getTextureManager().bindTexture(this.cape.getTexture());
        // The texture width and height equal the drawn size and the offsets are zero, so the whole
        // image maps once onto the 80 by 128 area.
        drawModalRectWithCustomSizedTexture(this.width / 2 - 40, this.height / 2 - 64, 0.0F, 0.0F, 80, 128, 80, 128);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
