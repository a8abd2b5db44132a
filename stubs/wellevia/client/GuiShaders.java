// Stand-in for the shaders mod's GuiShaders: the helpers that turn option values into button text.
package wellevia.client;

import optifine.Lang;

public class GuiShaders {
    public static String toStringAa(int value) {
        return value == 0 ? Lang.getOff() : value + "x";
    }

    public static String toStringOnOff(boolean value) {
        return value ? Lang.getOn() : Lang.getOff();
    }

    public static String toStringQuality(float value) {
        return value + "x";
    }

    public static String toStringHandDepth(float value) {
        return value + "x";
    }
}
