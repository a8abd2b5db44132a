/*
 * Declares only its display name, "Fast Load"; everything else comes from Feature.
 */
package garvira.feature.type.fastload;

import garvira.feature.Feature;

public class ModFastLoad extends Feature {
    public ModFastLoad() {
        this.name = "Fast Load";
    }
}
