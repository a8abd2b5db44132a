/*
 * Declares only its display name, "TNT Timer"; everything else comes from Feature.
 */
package garvira.feature.type.tnttimer;

import garvira.feature.Feature;

public class ModTNTTimer extends Feature {
    public ModTNTTimer() {
        this.name = "TNT Timer";
    }
}
