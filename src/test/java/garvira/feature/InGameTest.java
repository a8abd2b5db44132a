/*
 * Drives toggle sprint, auto GG, chat collapsing, freelook and borderless fullscreen through ticks
 * and queued input, in a loaded world with server data set. Every test starts from startFresh, so
 * each feature begins switched off. hold queues a key change, clears sprinting and runs a tick.
 * tickSprints clears sprinting, runs a tick and reports whether that tick set sprinting again, so
 * each check sees only what that one tick did.
 */
package garvira.feature;

import static garvira.Play.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import garvira.Play;
import garvira.feature.type.autogg.ModAutoGG;
import garvira.feature.type.perspective.ModPerspective;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/** The client's features, driven in a world through the game's tick, frame, key and chat hooks. */
public class InGameTest {

    @Before
    public void enterAWorldOnAServer() {
        Play.startFresh();
        mc.setServerData(new ServerData("Server", "127.0.0.1", false));
        mc.loadWorld(new WorldClient());
    }

    private static void hold(int key, boolean down) throws Exception {
        Keyboard.addEvent(key, '\0', down);
        // Sprinting is cleared before the tick, so any sprint afterwards was set during that tick.
        mc.thePlayer.setSprinting(false);
        mc.runTick();
    }

    private static boolean tickSprints() throws Exception {
        mc.thePlayer.setSprinting(false);
        mc.runTick();
        return mc.thePlayer.isSprinting();
    }

    @Test
    public void toggleSprintTapTogglesAndAHoldActsAsHold() throws Exception {
        int sprint = mc.gameSettings.keyBindSprint.getKeyCode();
        // Forward stays held for the whole test, because the game only sprints while the player
        // moves forward.
        Keyboard.addEvent(mc.gameSettings.keyBindForward.getKeyCode(), '\0', true);
        hold(sprint, true);
        hold(sprint, false);
        // With the feature off, a released sprint key leaves no sprint on the next tick.
        assertFalse("off: a tap does nothing", tickSprints());

        FeatureInstances.getModToggleSprint().setEnabled(true);
        hold(sprint, true);
        hold(sprint, false);
        assertTrue(tickSprints());
        // A second tick in a row shows the toggled sprint lasts after the key is released.
        assertTrue(tickSprints());
        hold(sprint, true);
        hold(sprint, false);
        // A second tap toggles sprint back off.
        assertFalse(tickSprints());

        hold(sprint, true);
        // Held for keyHoldTicks + 1 ticks, one past the threshold, sprinting stays on every tick.
        for (int i = 0; i < FeatureInstances.getModToggleSprint().keyHoldTicks + 1; ++i) {
            assertTrue(tickSprints());
        }
        hold(sprint, false);
        // A release after a long hold ends sprinting instead of leaving it toggled on.
        assertFalse("released after a hold", tickSprints());
    }

    @Test
    public void autoGGRepliesOnceOnAServerWithinItsCoolDown() {
        // The trigger is surrounded by other text, so the feature must find it anywhere in the
        // line.
        IChatComponent line = new ChatComponentText("x " + ModAutoGG.getPVPLandTrigger() + " x");
        mc.handleChat(line);
        assertTrue("off", mc.thePlayer.sentMessages.isEmpty());
        FeatureInstances.getModAutoGG().setEnabled(true);
        // Without server data, no reply may be sent even with the feature on.
        mc.setServerData(null);
        mc.handleChat(line);
        assertTrue("not on a server", mc.thePlayer.sentMessages.isEmpty());
        mc.setServerData(new ServerData("Server", "127.0.0.1", false));
        mc.handleChat(line);
        // Two triggers in a row yield one message, the second falling inside the cool-down; the
        // chat GUI's sent history also records just one.
        mc.handleChat(line);
        assertEquals(1, mc.thePlayer.sentMessages.size());
        assertEquals(1, mc.ingameGUI.getChatGUI().getSentMessages().size());
    }

    @Test
    public void chatCollapsesARepeatedLineWithItsCount() {
        FeatureInstances.getModChat().setEnabled(true);
        mc.handleChat(new ChatComponentText("Hello"));
        mc.handleChat(new ChatComponentText("Hello"));
        List<IChatComponent> lines = mc.ingameGUI.getChatGUI().getChatLines();
        assertEquals(1, lines.size());
        String twice = lines.get(0).getUnformattedText();
        // The counter format is not pinned; the line must only start with the text and contain 2.
        assertTrue(twice.startsWith("Hello") && twice.contains("2"));
        mc.handleChat(new ChatComponentText("Hello"));
        // A third repeat rewrites the same line, with 2 becoming 3.
        assertEquals(twice.replace('2', '3'), mc.ingameGUI.getChatGUI().getChatLines().get(0).getUnformattedText());
        mc.handleChat(new ChatComponentText("Bye"));
        mc.handleChat(new ChatComponentText("Bye"));
        lines = mc.ingameGUI.getChatGUI().getChatLines();
        // Bye forms a new line on top at index 0, in the same format as Hello's, and Hello's line
        // stays below it.
        assertEquals(2, lines.size());
        assertEquals(twice.replace("Hello", "Bye"), lines.get(0).getUnformattedText());
    }

    @Test
    public void perspectiveKeyTurnsTheCameraNotThePlayerUntilReleased() throws Exception {
        ModPerspective perspective = FeatureInstances.getModPerspective();
        int key = mc.gameSettings.CLIENT_MOD_PERSPECTIVE.getKeyCode();
        hold(key, true);
        // Holding the perspective key switches thirdPersonView to 1.
        assertEquals(1, mc.gameSettings.thirdPersonView);
        Mouse.move(40, 0);
        mc.runGameLoop();
        // While the key is held, mouse movement turns the feature's camera yaw and the player's
        // yaw stays 0.
        assertEquals(0.0F, mc.thePlayer.rotationYaw, 0.0F);
        assertNotEquals(0.0F, perspective.getCameraYaw(), 0.0F);
        hold(key, false);
        assertEquals(0, mc.gameSettings.thirdPersonView);
        Mouse.move(40, 0);
        mc.runGameLoop();
        // After release, mouse movement turns the player again.
        assertNotEquals(0.0F, mc.thePlayer.rotationYaw, 0.0F);

        hold(key, true);
        // Pressing the game's own perspective key while freelook is held must end freelook, so
        // later mouse movement reaches the player.
        Keyboard.addEvent(mc.gameSettings.keyBindTogglePerspective.getKeyCode(), '\0', true);
        mc.runTick();
        float yaw = mc.thePlayer.rotationYaw;
        Mouse.move(40, 0);
        mc.runGameLoop();
        assertNotEquals("the game's perspective key ends freelook", yaw, mc.thePlayer.rotationYaw, 0.0F);
    }

    @Test
    public void borderlessFullscreenMakesTheWindowUndecoratedAtDesktopSize() {
        // A cloned snapshot, so the comparison catches any system property the feature sets.
        Properties before = (Properties) System.getProperties().clone();
        // modList entry 0 is ModBorderlessFullscreen, as ClientTest checks.
        FeatureInstances.modList.get(0).setEnabled(true);
        assertNotEquals(before, System.getProperties());
        assertEquals(Display.getDesktopDisplayMode(), Display.getDisplayMode());
        assertEquals(0, Display.getX());
        assertFalse(Display.isResizable());
        FeatureInstances.modList.get(0).setEnabled(false);
        // Switching the feature off makes the window resizable again.
        assertTrue(Display.isResizable());
    }
}
