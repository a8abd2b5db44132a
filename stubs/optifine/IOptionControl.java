// Stand-in for OptiFine's IOptionControl: a screen control that stands for a game option.
package optifine;

import net.minecraft.client.settings.GameSettings;

public interface IOptionControl {
    GameSettings.Options getOption();
}
