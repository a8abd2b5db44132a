/*
 * Declares only its display name, "Full Bright"; everything else comes from Feature.
 */
package garvira.feature.type.fullbright;

import garvira.feature.Feature;

public class ModFullBright extends Feature {
    public ModFullBright() {
        this.name = "Full Bright";
    }
}
