package garvira.feature;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

import garvira.event.old.EventManager;
import garvira.util.FileManager;

/**
 * A client feature that can be switched on and off. Its enabled state and its settings map are
 * kept in its own folder under the mods folder; the state is read back when it is built.
 */
public abstract class Feature {
    public String name;
    public ResourceLocation icon;
    protected Minecraft mc;
    protected FontRenderer font;
    protected boolean backgroundEnabled = true;
    protected boolean rounded;
    protected boolean textShadow = true;
    protected int paddingX;
    protected int paddingY;
    protected double roundRadius = 4.0D;
    protected Color col = Color.WHITE;
    public HashMap<FeatureSettings, Object> modSettings = new HashMap<>();
    public HashMap<FeatureSettings, Object> originalModSettings = new HashMap<>();
    private boolean enabled;

    public Feature() {
        this.mc = Minecraft.getMinecraft();
        this.font = this.mc.fontRendererObj;
        EventManager.register(this);
        this.setEnabled(this.loadEnabledState());
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Acts only when the state changes: runs onToggle() and saves the new state.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.onToggle();
            this.saveEnabledState();
        }
    }

    public void onToggle() {
    }

    /**
     * Runs after the settings are loaded, so a feature can read them into its own fields.
     */
    public void extraThings() {
    }

    /**
     * Reads the saved settings, fills the keys they lack from originalModSettings and runs
     * extraThings(); a missing or unreadable file gives the original settings.
     */
    public HashMap<FeatureSettings, Object> loadPropertiesFromFile() {
        HashMap<FeatureSettings, Object> settings = null;
        try (Reader reader = new InputStreamReader(new FileInputStream(this.getSettingsFile()), StandardCharsets.UTF_8)) {
            settings = FileManager.getGson().fromJson(reader, new TypeToken<HashMap<FeatureSettings, Object>>() {
            }.getType());
        } catch (IOException | JsonParseException ignored) {
            // nothing saved yet
        }
        if (settings == null) {
            settings = new HashMap<>();
        }
        for (Map.Entry<FeatureSettings, Object> entry : this.originalModSettings.entrySet()) {
            if (!settings.containsKey(entry.getKey())) {
                settings.put(entry.getKey(), entry.getValue());
            }
        }
        this.modSettings = settings;
        this.extraThings();
        return settings;
    }

    public void savePropertiesToFile() {
        FileManager.writeJsonToFile(this.getSettingsFile(), this.modSettings);
    }

    public boolean loadEnabledState() {
        return Boolean.TRUE.equals(FileManager.readFromJson(this.getEnabledFile(), Boolean.class));
    }

    public void saveEnabledState() {
        FileManager.writeJsonToFile(this.getEnabledFile(), this.enabled);
    }

    private File getSettingsFile() {
        return new File(this.getFolder(), "settings.json");
    }

    private File getEnabledFile() {
        return new File(this.getFolder(), "enabled.json");
    }

    private File getFolder() {
        File folder = new File(FileManager.getModsDir(), this.getClass().getSimpleName());
        folder.mkdirs();
        return folder;
    }
}
