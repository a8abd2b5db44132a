package garvira.feature.type.cps;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

import garvira.feature.FeatureDraggable;
import garvira.util.ScreenPosition;

/**
 * Shows the left clicks of the last second. A click is counted when a frame finds the left
 * button down after a frame that found it up.
 */
public class ModCPS extends FeatureDraggable {
    private final List<Long> clicks = new ArrayList<>();
    private boolean wasPressed;

    public ModCPS() {
        this.name = "CPS";
    }

    public int getCPS() {
        long now = System.currentTimeMillis();
        boolean pressed = Mouse.isButtonDown(0);
        if (pressed && !this.wasPressed) {
            this.clicks.add(now);
        }
        this.wasPressed = pressed;
        this.clicks.removeIf(time -> now - time > 1000L);
        return this.clicks.size();
    }

    @Override
    public void render(ScreenPosition position) {
        this.drawText(this.getCPS() + " CPS", position);
    }

    @Override
    public int getHeight() {
        return this.font.FONT_HEIGHT;
    }

    @Override
    public int getWidth() {
        return this.font.getStringWidth(this.clicks.size() + " CPS");
    }
}
