/*
 * Declares only its display name, "Time Changer"; everything else comes from Feature.
 */
package garvira.feature.type.timechanger;

import garvira.feature.Feature;

public class ModTimeChanger extends Feature {
    public ModTimeChanger() {
        this.name = "Time Changer";
    }
}
