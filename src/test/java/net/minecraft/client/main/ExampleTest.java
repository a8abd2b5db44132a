/*
 * Runs the client's main entry point with System.out captured, then checks the printed HUD text,
 * the feature list and the files written at shutdown.
 */
package net.minecraft.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

import garvira.Play;
import garvira.feature.FeatureInstances;
import garvira.util.FileManager;

/** The example starts the client in the stand-in game, draws the HUD and saves on shutdown. */
public class ExampleTest {
    @Test
    public void exampleStartsTheClientDrawsTheHudAndSavesOnShutdown() throws Exception {
        // Saved state from earlier runs is cleared first, so the files checked below come from
        // this run.
        Play.forgetSavedState();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured before main runs, and the real stream is restored in finally even if
        // main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String output = printed.toString("UTF-8");
        assertEquals(20, FeatureInstances.modList.size());
        assertTrue(output, output.contains("\"0 FPS\" at (213.0, 120.0)"));
        assertTrue(output, output.contains("\"42\" at"));
        assertTrue(FeatureInstances.modList.get(2).isEnabled());
        // Shutdown must have written at least one file into the FPS feature's folder and exactly
        // one entry into the options folder.
        assertTrue(new File(FileManager.getModsDir(), "ModFPS").list().length > 0);
        assertEquals(1, FileManager.getOptionsDir().list().length);
    }
}
