package garvira.feature.type.togglesprint;

import garvira.feature.FeatureDraggable;
import garvira.util.ScreenPosition;

/**
 * Keeps sprinting on after a tap of the sprint key; the HUD shows the movement state that
 * GarviraInput reports.
 */
public class ModToggleSprint extends FeatureDraggable {
    /**
     * Holding the sprint key longer than this many ticks acts as a hold, not a toggle.
     */
    public int keyHoldTicks = 7;

    public ModToggleSprint() {
        this.name = "Toggle Sprint";
    }

    private String getText() {
        return ((GarviraInput) this.mc.thePlayer.movementInput).getDisplayText();
    }

    @Override
    public void render(ScreenPosition position) {
        this.drawText(this.getText(), position);
    }

    @Override
    public int getHeight() {
        return this.font.FONT_HEIGHT;
    }

    @Override
    public int getWidth() {
        return this.font.getStringWidth(this.getText());
    }
}
