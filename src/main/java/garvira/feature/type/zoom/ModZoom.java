/*
 * Declares only its display name, "Zoom"; everything else comes from Feature.
 */
package garvira.feature.type.zoom;

import garvira.feature.Feature;

public class ModZoom extends Feature {
    public ModZoom() {
        this.name = "Zoom";
    }
}
