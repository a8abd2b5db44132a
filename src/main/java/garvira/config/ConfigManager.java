package garvira.config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import garvira.feature.Feature;
import garvira.feature.FeatureInstances;
import garvira.util.FileManager;

/**
 * Writes the client's config: one line per feature, its class name and whether it is on.
 */
public class ConfigManager {
    public static void save() throws FileNotFoundException {
        FileManager.getOptionsDir().mkdirs();
        try (PrintWriter writer = new PrintWriter(new File(FileManager.getOptionsDir(), "config.txt"))) {
            for (Feature feature : FeatureInstances.modList) {
                writer.println(feature.getClass().getSimpleName() + "=" + feature.isEnabled());
            }
        }
    }
}
