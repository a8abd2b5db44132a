/*
 * Checks client start and shutdown end to end. After Play.startFresh wipes saved state and starts
 * the game, the first test inspects the event buses, the opening screen, the feature list and its
 * order, the HUD renderers and the created directories. The second test changes feature state,
 * shuts down, and starts again without wiping. It expects the changes to come back from the single
 * options file.
 */
package garvira;

import static garvira.Play.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import garvira.feature.Feature;
import garvira.feature.FeatureInstances;
import garvira.feature.FeatureSettings;
import garvira.feature.HUDManager;
import garvira.feature.type.armourstatus.ModArmorStatus;
import garvira.feature.type.boderlessfullscreen.ModBorderlessFullscreen;
import garvira.feature.type.chat.ModChat;
import garvira.feature.type.cps.ModCPS;
import garvira.feature.type.fps.ModFPS;
import garvira.feature.type.perspective.ModPerspective;
import garvira.feature.type.ping.ModPing;
import garvira.feature.type.potionstatus.ModPotionStatus;
import garvira.feature.type.togglesprint.ModToggleSprint;
import garvira.ui.type.feature.IRenderer;
import garvira.ui.type.mainmenu.MainMenu;
import garvira.util.FileManager;

/** The client's start (Garvira.start through the game's start) and its shutdown. */
public class ClientTest {

    @Test
    public void startBuildsTheBusesAndRegistersTheFeaturesAndHudInOrder() {
        Play.startFresh();
        assertNotNull(Garvira.getInstance.event);
        assertNotNull(Garvira.getInstance.eventManager);
        assertTrue(mc.currentScreen instanceof MainMenu);
        List<Class<?>> order = new ArrayList<>();
        for (Feature feature : FeatureInstances.modList) {
            order.add(feature.getClass());
            assertFalse(feature.isEnabled());
        }
        // Only three positions are pinned, so the size check is what catches an added or dropped
        // feature.
        assertEquals(20, order.size());
        assertEquals(ModBorderlessFullscreen.class, order.get(0));
        assertEquals(ModPerspective.class, order.get(12));
        assertEquals(ModChat.class, order.get(15));
        List<Class<?>> hud = new ArrayList<>();
        for (IRenderer renderer : HUDManager.getInstance().getRegisteredRenderers()) {
            hud.add(renderer.getClass());
        }
        // The HUD list must hold exactly these six in this order, so a new renderer or a moved
        // registration fails here.
        assertEquals(java.util.Arrays.asList(ModArmorStatus.class, ModFPS.class, ModToggleSprint.class, ModCPS.class,
                ModPing.class, ModPotionStatus.class), hud);
        assertTrue(FileManager.getModsDir().isDirectory());
        assertTrue(FileManager.getOptionsDir().isDirectory());
    }

    @Test
    public void shutdownSavesStateAndSettingsThatTheNextStartReadsBack() {
        Play.startFresh();
        ModChat chat = FeatureInstances.getModChat();
        // Before any options file exists, the chat feature starts with anti-spam on.
        assertTrue("original settings fill a first start", chat.isAntiSpam);
        chat.setEnabled(true);
        chat.modSettings.put(FeatureSettings.ANTISPAM, false);
        // Turned on and then off, so the saved state must reflect the last change, not an earlier
        // one.
        FeatureInstances.getModAutoGG().setEnabled(true);
        FeatureInstances.getModAutoGG().setEnabled(false);
        mc.shutdown();
        assertFalse(mc.isRunning());
        // Shutdown must leave exactly one file in the options directory.
        assertEquals(1, FileManager.getOptionsDir().list().length);

        // Starting again without startFresh keeps the files shutdown wrote, so this start has to
        // read them.
        Garvira.getInstance.start();
        ModChat reloaded = FeatureInstances.getModChat();
        // A different instance shows the feature was rebuilt and its enabled flag read back, not
        // kept in memory.
        assertTrue(reloaded != chat && reloaded.isEnabled());
        assertFalse(FeatureInstances.getModAutoGG().isEnabled());
        assertEquals(Boolean.FALSE, reloaded.modSettings.get(FeatureSettings.ANTISPAM));
        // ISTRANSPARENT was never touched, so it keeps its initial true value through the save and
        // load.
        assertEquals(Boolean.TRUE, reloaded.modSettings.get(FeatureSettings.ISTRANSPARENT));
        // The isAntiSpam field must follow the loaded map, not just the map entry.
        assertFalse(reloaded.isAntiSpam);
    }
}
