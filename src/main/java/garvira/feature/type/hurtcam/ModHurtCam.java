/*
 * Declares only its display name, "Hurt Cam"; everything else comes from Feature.
 */
package garvira.feature.type.hurtcam;

import garvira.feature.Feature;

public class ModHurtCam extends Feature {
    public ModHurtCam() {
        this.name = "Hurt Cam";
    }
}
