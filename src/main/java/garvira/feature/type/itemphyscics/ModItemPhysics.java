/*
 * Declares only its display name, "Item Physics"; everything else comes from Feature.
 */
package garvira.feature.type.itemphyscics;

import garvira.feature.Feature;

public class ModItemPhysics extends Feature {
    public ModItemPhysics() {
        this.name = "Item Physics";
    }
}
