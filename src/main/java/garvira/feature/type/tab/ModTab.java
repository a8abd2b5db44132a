/*
 * Declares only its display name, "Tab"; everything else comes from Feature.
 */
package garvira.feature.type.tab;

import garvira.feature.Feature;

public class ModTab extends Feature {
    public ModTab() {
        this.name = "Tab";
    }
}
