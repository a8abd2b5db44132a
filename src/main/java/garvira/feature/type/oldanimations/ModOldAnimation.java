/*
 * Declares only its display name, "Old Animations"; everything else comes from Feature.
 */
package garvira.feature.type.oldanimations;

import garvira.feature.Feature;

public class ModOldAnimation extends Feature {
    public ModOldAnimation() {
        this.name = "Old Animations";
    }
}
