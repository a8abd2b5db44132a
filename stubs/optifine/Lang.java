// Stand-in for OptiFine's Lang: the translated labels of the default, on and off states.
package optifine;

import net.minecraft.client.resources.I18n;

public class Lang {
    public static String getDefault() {
        return I18n.format("generator.default");
    }

    public static String getOn() {
        return I18n.format("options.on");
    }

    public static String getOff() {
        return I18n.format("options.off");
    }
}
