/*
 * Declares only its display name, "Block Overlay"; everything else comes from Feature.
 */
package garvira.feature.type.blockoverlay;

import garvira.feature.Feature;

public class ModBlockOverlay extends Feature {
    public ModBlockOverlay() {
        this.name = "Block Overlay";
    }
}
