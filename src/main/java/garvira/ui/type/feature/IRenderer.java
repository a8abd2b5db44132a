package garvira.ui.type.feature;

import garvira.util.ScreenPosition;

/**
 * Something the HUD draws at a position the player can move.
 */
public interface IRenderer {
    int getHeight();

    int getWidth();

    void render(ScreenPosition pos);

    ScreenPosition load();

    void save(ScreenPosition pos);

    /**
     * What the HUD editor shows; by default the real thing.
     */
    default void renderDummy(ScreenPosition pos) {
        render(pos);
    }
}
