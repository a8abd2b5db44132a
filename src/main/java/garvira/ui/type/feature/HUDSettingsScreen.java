/*
 * On each initGui, builds one tile per entry of FeatureInstances.modList and a working copy of
 * every registered renderer's saved position. A click first tries to pick up a shown HUD element,
 * and only if none is hit do the tiles toggle their features. Dragging updates the working copy,
 * and release saves the position through the renderer. The wheel changes a static scroll offset,
 * so it carries over between instances of the screen.
 */
package garvira.ui.type.feature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Mouse;

import garvira.feature.Feature;
import garvira.feature.FeatureInstances;
import garvira.feature.FeatureSettingButton;
import garvira.feature.HUDManager;
import garvira.ui.GarviraUIScreen;
import garvira.util.ScreenPosition;

/**
 * The HUD editor: a tile per feature that switches it on or off, scrolled by the wheel, over the
 * HUD elements of the features that are on, which can be dragged to a new place.
 */
public class HUDSettingsScreen extends GarviraUIScreen {
    public static int scrollPos;
    private final List<FeatureSettingButton> tiles = new ArrayList<>();
    private final Map<IRenderer, ScreenPosition> positions = new HashMap<>();
    private IRenderer dragged;
    private int dragOffsetX;
    private int dragOffsetY;

    @Override
    public void initGui() {
        this.tiles.clear();
        for (int i = 0; i < FeatureInstances.modList.size(); ++i) {
            this.tiles.add(new FeatureSettingButton(i + 1, FeatureInstances.modList.get(i)));
        }
        this.positions.clear();
        for (IRenderer renderer : HUDManager.getInstance().getRegisteredRenderers()) {
            // Positions are copied once here. Changes made while dragging live only in this map
            // until mouseReleased saves them.
            this.positions.put(renderer, renderer.load());
        }
        super.initGui();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        for (FeatureSettingButton tile : this.tiles) {
            tile.hovering = tile.mouseIsOver(mouseX, mouseY);
            tile.render();
        }
        for (Map.Entry<IRenderer, ScreenPosition> entry : this.positions.entrySet()) {
            // Only enabled features are drawn and hit-tested, so a feature switched off on this
            // screen vanishes at once while its position stays in the map.
            if (isShown(entry.getKey())) {
                entry.getKey().renderDummy(entry.getValue());
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            // The offset is clamped to 0 or below. Starting from 0, wheel up stays at 0 and wheel
            // down gives -20, then -40. Any nonzero delta moves it by exactly 20, whatever its
            // size.
            scrollPos = Math.min(0, scrollPos + (wheel > 0 ? 20 : -20));
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (Map.Entry<IRenderer, ScreenPosition> entry : this.positions.entrySet()) {
            IRenderer renderer = entry.getKey();
            ScreenPosition pos = entry.getValue();
            // The hit box includes its edges. Where elements overlap, the first one in the
            // HashMap's iteration order wins. The return skips the tiles and the button handling,
            // so a tile lying under an element is not toggled.
            if (isShown(renderer) && mouseX >= pos.getAbsoluteX() && mouseX <= pos.getAbsoluteX() + renderer.getWidth()
                    && mouseY >= pos.getAbsoluteY() && mouseY <= pos.getAbsoluteY() + renderer.getHeight()) {
                this.dragged = renderer;
                // The offset keeps the grab point in place. Clicking at 50,30 on an element at
                // 40,20 gives an offset of 10,10, so dragging the mouse to 100,80 puts the element
                // at 90,70.
                this.dragOffsetX = mouseX - pos.getAbsoluteX();
                this.dragOffsetY = mouseY - pos.getAbsoluteY();
                return;
            }
        }
        for (FeatureSettingButton tile : this.tiles) {
            if (tile.mouseIsOver(mouseX, mouseY)) {
                // Every tile under the pointer is toggled, not just the first one.
                tile.getMod().setEnabled(!tile.getMod().isEnabled());
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        if (this.dragged != null) {
            // There is no clamp here, so an element can be dragged partly or fully off screen.
            this.positions.put(this.dragged, ScreenPosition.fromAbsolute(mouseX - this.dragOffsetX, mouseY - this.dragOffsetY));
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.dragged != null) {
            // Saved once per drag, on release. A click with no movement saves the position it
            // already had.
            this.dragged.save(this.positions.get(this.dragged));
            this.dragged = null;
        }
        super.mouseReleased(mouseX, mouseY, state);
    }

    private static boolean isShown(IRenderer renderer) {
        return renderer instanceof Feature && ((Feature) renderer).isEnabled();
    }
}
