// Stand-in for the game's GameSettings: the options and key bindings the client reads and writes, with OptiFine's video options and this client's perspective key; saved to options.txt.
package net.minecraft.client.settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.resources.I18n;

/**
 * Unlike the game, which reads options.txt when built, this stub never loads that file: each video
 * option starts at its default. saveOptions writes only the GUI scale, mouse sensitivity, snooper
 * flag and each video option's value, and prints a missing-file error instead of throwing. A
 * button option steps with wraparound: CLOUDS at 3 plus one step gives 4 % 4 = 0.
 */
public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding("key.forward", 17);
    public KeyBinding keyBindLeft = new KeyBinding("key.left", 30);
    public KeyBinding keyBindBack = new KeyBinding("key.back", 31);
    public KeyBinding keyBindRight = new KeyBinding("key.right", 32);
    public KeyBinding keyBindJump = new KeyBinding("key.jump", 57);
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", 42);
    public KeyBinding keyBindSprint = new KeyBinding("key.sprint", 29);
    public KeyBinding keyBindTogglePerspective = new KeyBinding("key.togglePerspective", 63);
    public KeyBinding CLIENT_MOD_PERSPECTIVE = new KeyBinding("key.clientModPerspective", 33);
    public float mouseSensitivity = 0.5F;
    public int guiScale;
    public int thirdPersonView;
    public boolean snooperEnabled = true;
    public boolean forceUnicodeFont;
    private final Map<Options, Float> optionValues = new EnumMap<Options, Float>(Options.class);
    private final File optionsFile;

    public GameSettings(File dataDir) {
        this.optionsFile = new File(dataDir, "options.txt");
        this.resetOptionValues();
    }

    private void resetOptionValues() {
        for (Options option : Options.values()) {
            this.optionValues.put(option, option.defaultValue);
        }
    }

    public float getOptionValue(Options option) {
        return this.optionValues.get(option);
    }

    /** Steps a button option to its next value, wrapping after the last. */
    public void setOptionValue(Options option, int step) {
        int value = (int) this.getOptionValue(option) + step;
        this.optionValues.put(option, (float) (value % option.valueCount));
    }

    public String getKeyBinding(Options option) {
        String label = I18n.format(option.getEnumString()) + ": ";
        float value = this.getOptionValue(option);
        if (option.getEnumFloat()) {
            return label + (int) (value * 100.0F) + "%";
        }
        if (option.valueCount == 2) {
            return label + I18n.format(value != 0.0F ? "options.on" : "options.off");
        }
        return label + (int) value;
    }

    public void saveOptions() {
        try (PrintWriter writer = new PrintWriter(this.optionsFile)) {
            writer.println("guiScale:" + this.guiScale);
            writer.println("mouseSensitivity:" + this.mouseSensitivity);
            writer.println("snooperEnabled:" + this.snooperEnabled);
            for (Options option : Options.values()) {
                writer.println(option.name().toLowerCase() + ":" + this.getOptionValue(option));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Puts OptiFine's video options back to their defaults and saves them. */
    public void resetSettings() {
        this.resetOptionValues();
        this.saveOptions();
    }

    public static enum Options {
        CLOUDS("of.options.clouds", 4, 0.0F),
        CLOUD_HEIGHT("of.options.cloudHeight", 0, 0.0F),
        TREES("of.options.trees", 3, 0.0F),
        RAIN("of.options.rain", 4, 0.0F),
        SKY("of.options.sky", 2, 1.0F),
        STARS("of.options.stars", 2, 1.0F),
        SUN_MOON("of.options.sunMoon", 2, 1.0F),
        SHOW_CAPES("of.options.showCapes", 2, 1.0F),
        TRANSLUCENT_BLOCKS("of.options.translucentBlocks", 3, 0.0F),
        HELD_ITEM_TOOLTIPS("of.options.heldItemTooltips", 2, 1.0F),
        DROPPED_ITEMS("of.options.droppedItems", 3, 0.0F),
        ENTITY_SHADOWS("options.entityShadows", 2, 1.0F),
        VIGNETTE("of.options.vignette", 3, 0.0F),
        DYNAMIC_FOV("of.options.dynamicFov", 2, 1.0F),
        LAGOMETER("of.options.lagometer", 2, 0.0F),
        PROFILER("of.options.profiler", 2, 0.0F),
        WEATHER("of.options.weather", 2, 1.0F),
        TIME("of.options.time", 3, 0.0F),
        USE_FULLSCREEN("options.fullscreen", 2, 0.0F),
        FULLSCREEN_MODE("of.options.fullscreenMode", 2, 0.0F),
        SHOW_FPS("of.options.showFps", 2, 0.0F),
        AUTOSAVE_TICKS("of.options.autoSaveTicks", 5, 0.0F),
        ANAGLYPH("options.anaglyph", 2, 0.0F);

        private final String enumString;
        /** How many values a button steps through; 0 marks a slider. */
        private final int valueCount;
        private final float defaultValue;

        Options(String enumString, int valueCount, float defaultValue) {
            this.enumString = enumString;
            this.valueCount = valueCount;
            this.defaultValue = defaultValue;
        }

        public static Options getEnumOptions(int ordinal) {
            for (Options option : values()) {
                if (option.returnEnumOrdinal() == ordinal) {
                    return option;
                }
            }
            return null;
        }

        public boolean getEnumFloat() {
            return this.valueCount == 0;
        }

        public int returnEnumOrdinal() {
            return this.ordinal();
        }

        public String getEnumString() {
            return this.enumString;
        }
    }
}
