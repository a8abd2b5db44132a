/*
 * Hands out one lazily created instance, which holds renderers in insertion order and ignores
 * duplicates. onRender draws only those renderers that are also an enabled Feature, each at the
 * position its load() returns. Renderers that are not a Feature are never drawn.
 */
package garvira.feature;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import garvira.Garvira;
import garvira.event.impl.RenderEvent;
import garvira.ui.type.feature.IRenderer;

/**
 * Holds the HUD renderers and draws each one whose feature is on, at its saved position, on
 * every RenderEvent of the client's recent bus.
 */
public class HUDManager {
    private static HUDManager instance;
    private final Set<IRenderer> registeredRenderers = new LinkedHashSet<>();

    public static HUDManager getInstance() {
        if (instance == null) {
            instance = new HUDManager();
        }
        // Registration is attempted on every call, not just the first. This means a bus created
        // after the instance still gets it on a later call.
        if (Garvira.getInstance.event != null) {
            Garvira.getInstance.event.register(instance);
        }
        return instance;
    }

    public void register(IRenderer... renderers) {
        for (IRenderer renderer : renderers) {
            this.registeredRenderers.add(renderer);
        }
    }

    public Collection<IRenderer> getRegisteredRenderers() {
        return this.registeredRenderers;
    }

    public void onRender(RenderEvent event) {
        for (IRenderer renderer : this.registeredRenderers) {
            if (renderer instanceof Feature && ((Feature) renderer).isEnabled()) {
                renderer.render(renderer.load());
            }
        }
    }
}
