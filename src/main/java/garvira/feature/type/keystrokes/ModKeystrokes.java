/*
 * Declares only its display name, "Keystrokes"; everything else comes from Feature.
 */
package garvira.feature.type.keystrokes;

import garvira.feature.Feature;

public class ModKeystrokes extends Feature {
    public ModKeystrokes() {
        this.name = "Keystrokes";
    }
}
