/*
 * Drives the client's menus through the shared mc game object and Play's input helpers, with each
 * test starting from Play.startFresh so the title screen is current. Tests reach a screen by
 * clicking buttons by id, pressing keys or clicking coordinates, then assert on mc.currentScreen,
 * the session, feature state or strings captured by the font renderer. openAccounts and
 * drewAnErrorNotification are shared steps: the first reaches the account manager from the title
 * screen, the second scans captured text for one colour. Two screens throw NullPointerException
 * while opening, so those clicks are wrapped and the test checks the screen that did open.
 */
package garvira.ui;

import static garvira.Play.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import garvira.Play;
import garvira.account.AltManagerGui;
import garvira.account.GuiLogin;
import garvira.account.microsoft.GuiLoginMicrosoft;
import garvira.account.mojang.GuiLoginMojang;
import garvira.feature.FeatureDraggable;
import garvira.feature.FeatureInstances;
import garvira.ui.type.feature.CapeGui;
import garvira.ui.type.feature.GuiModToggle;
import garvira.ui.type.feature.GuiSettings;
import garvira.ui.type.feature.HUDSettingsScreen;
import garvira.ui.type.feature.MainModsMenu;
import garvira.ui.type.mainmenu.MainMenu;
import garvira.ui.util.GuiCheckBox;
import garvira.util.AnimatedResourceLocation;
import garvira.util.GlUtil;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;

/** The client's screens, clicked through the stand-in game from where a player opens them. */
public class ScreensTest {

    @Before
    public void start() {
        // Resets the game before every test; the first assertion of the title-screen test shows
        // that tests rely on the title screen being current afterwards.
        Play.startFresh();
    }

    /** The account manager's account-button label check reads a blank hidden marker and throws. */
    private static void openAccounts() throws Exception {
        // A new title screen is shown first, so callers may be on any screen when they call this.
        mc.displayGuiScreen(new MainMenu());
        try {
            Play.clickButton(2);
        } catch (NullPointerException blankMarker) {
            // the screen is open with its four buttons; only the label is missing
        }
        // The catch would also swallow an exception thrown before the screen changed; this check
        // makes that case fail instead of passing silently.
        assertTrue(mc.currentScreen instanceof AltManagerGui);
        // One pass of the game loop runs with the account manager current before callers click its
        // buttons.
        mc.runGameLoop();
    }

    /**
     * True when any captured string has the colour below; the login tests call Play.drawn() just
     * before the failing action and drop its result, so the check is meant to see only what that
     * action drew.
     */
    private static boolean drewAnErrorNotification() {
        for (FontRenderer.DrawnString drawn : Play.drawn()) {
            // Masking with 0xFFFFFF drops the alpha byte, so the match holds whatever alpha the
            // text was drawn with.
            if ((drawn.color & 0xFFFFFF) == 0xFF4B4B) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void titleScreenButtonsOpenWhatTheCodeSays() throws Exception {
        assertTrue(mc.currentScreen instanceof MainMenu);
        Play.clickButton(0);
        assertTrue(mc.currentScreen instanceof GuiSelectWorld);
        // The title screen is put back after each vanilla screen because the next click is aimed
        // at its buttons.
        mc.displayGuiScreen(new MainMenu());
        Play.clickButton(1);
        assertTrue(mc.currentScreen instanceof GuiMultiplayer);
        mc.displayGuiScreen(new MainMenu());
        Play.clickButton(4);
        assertTrue(mc.currentScreen instanceof CapeGui);
        // Button 0 on the cape screen leads back to the title screen.
        Play.clickButton(0);
        assertTrue(mc.currentScreen instanceof MainMenu);
        openAccounts();
        mc.displayGuiScreen(new MainMenu());
        // Button 3 sits 25 pixels from the right edge, so its position follows the screen width;
        // clicking it stops the game, which is why it comes last.
        assertEquals(mc.currentScreen.width - 25, Play.button(mc.currentScreen, 3).xPosition);
        Play.clickButton(3);
        assertFalse(mc.isRunning());
    }

    @Test
    public void modsMenuOpensTheHudEditorAndTheSettingsScreen() throws Exception {
        // A world is loaded before key 54, LWJGL's right shift, is pressed to open the mods menu.
        mc.loadWorld(new WorldClient());
        Play.key(54, '\0');
        assertTrue(mc.currentScreen instanceof MainModsMenu);
        Play.clickButton(0);
        assertTrue(mc.currentScreen instanceof HUDSettingsScreen);
        // Key 1 (Escape) leaves the HUD editor, and key 54 opens the mods menu again to reach its
        // other button.
        Play.key(1, '\0');
        Play.key(54, '\0');
        Play.clickButton(101010010);
        assertTrue(mc.currentScreen instanceof GuiSettings);
        try {
            Play.clickButton(0);
        } catch (NullPointerException blankName) {
            // each row's name is built from blank hidden values
        }
        assertTrue(mc.currentScreen instanceof GuiModToggle);
        // The settings screen is shown directly again, and its button 1 is checked to return to
        // the mods menu.
        mc.displayGuiScreen(new GuiSettings());
        Play.clickButton(1);
        assertTrue(mc.currentScreen instanceof MainModsMenu);
    }

    @Test
    public void hudEditorTileSwitchesAFeatureAndAnElementIsDraggedAndSaved() throws Exception {
        mc.loadWorld(new WorldClient());
        // The cast ties this test to the list order: the entry at index 2 must be the draggable
        // FPS feature.
        FeatureDraggable fps = (FeatureDraggable) FeatureInstances.modList.get(2);
        // scrollPos is static, so a value left by an earlier screen would shift every tile;
        // resetting it puts the first row where the clicks below aim.
        HUDSettingsScreen.scrollPos = 0;
        mc.displayGuiScreen(new HUDSettingsScreen());
        // Clicking the tile at (175, 125) switches the feature at index 2 on; each later click on
        // its tile flips it again.
        Play.click(175, 125);
        assertTrue(fps.isEnabled());
        // Press, two drag steps and release make one drag; the test expects the grab offset to be
        // kept, so releasing at 102,62 puts the element's corner at 100,60, 2 pixels in on each
        // axis.
        Play.press(215, 122);
        Play.drag(150, 80);
        Play.drag(102, 62);
        Play.release(102, 62);
        // fps.load() is read only after a tick, so the checks see the position after the screen
        // has handled the release.
        mc.runTick();
        assertEquals(100, fps.load().getAbsoluteX());
        assertEquals(60, fps.load().getAbsoluteY());

        // A wheel event with no button (-1) and a delta of -120; the next tick hands it to the HUD
        // editor so the tile grid moves.
        Mouse.addEvent(-1, false, 0, 0, -120);
        mc.runTick();
        Play.click(175, 135);
        assertTrue("scrolled up by 20, the tile no longer reaches y 135", fps.isEnabled());
        // After the scroll the same tile answers at y 85, and a click there switches the feature
        // off again.
        Play.click(175, 85);
        assertFalse(fps.isEnabled());
        // With six tiles per row, index 18 falls in the first column, left of index 2's
        // third-column tile at x 175.
        Play.click(75, 235);
        assertTrue("the 19th tile starts the fourth row", FeatureInstances.modList.get(18).isEnabled());
    }

    @Test
    public void offlineLoginChangesTheSessionAndAnEmptyNameShowsAnError() throws Exception {
        openAccounts();
        // Button 1 on the account manager opens the offline login; buttons 3 and 2 open the Mojang
        // and Microsoft logins in the tests below.
        Play.clickButton(1);
        assertTrue(mc.currentScreen instanceof GuiLogin);
        Session before = mc.getSession();
        Play.drawn();
        // Logging in with the name field still empty must keep the very same Session object and
        // draw an error.
        Play.clickButton(0);
        assertSame(before, mc.getSession());
        assertTrue(drewAnErrorNotification());
        // The click at (213, 100) focuses the name field so the typed name goes into it.
        Play.click(213, 100);
        Play.type("Steve");
        Play.clickButton(0);
        assertEquals("Steve", mc.getSession().getUsername());
        // A successful login returns to the title screen.
        assertTrue(mc.currentScreen instanceof MainMenu);
    }

    @Test
    public void mojangLoginStopsAtTheBlankContentTypeAndShowsAnError() throws Exception {
        openAccounts();
        Play.clickButton(3);
        assertTrue(mc.currentScreen instanceof GuiLoginMojang);
        Session before = mc.getSession();
        // The tab in the typed text moves input from the address field to the password field.
        Play.type("alex@example.com\tsecret");
        Play.drawn();
        // Key 28 with '\r' is LWJGL's Return and submits the form.
        Play.key(28, '\r');
        assertSame(before, mc.getSession());
        assertTrue(drewAnErrorNotification());
    }

    @Test
    public void microsoftLoginSignsInThroughTheStandInAndABlankPasswordShowsAnError() throws Exception {
        openAccounts();
        Play.clickButton(2);
        assertTrue(mc.currentScreen instanceof GuiLoginMicrosoft);
        Play.type("alex@example.com");
        Play.drawn();
        // Return with no password yet shows an error and leaves the form in place, so the password
        // can still be added next.
        Play.key(28, '\r');
        assertTrue(drewAnErrorNotification());
        Play.type("\tsecret");
        Play.key(28, '\r');
        // The expected name is the part of the address before '@', and the token must not be
        // empty.
        assertEquals("alex", mc.getSession().getUsername());
        assertNotEquals("", mc.getSession().getToken());
        assertTrue(mc.currentScreen instanceof MainMenu);
    }

    @Test
    public void animationTurnsToTheNextFrameAtTheTicksPerFrameItIsGiven() {
        // assertNotSame compares identity, so after three updates getTexture must return a
        // different ResourceLocation object than the first.
        AnimatedResourceLocation cape = new AnimatedResourceLocation("garvira/capes/", 5, 1);
        ResourceLocation first = cape.getTexture();
        cape.update();
        cape.update();
        cape.update();
        assertNotSame(first, cape.getTexture());
    }

    @Test
    public void checkBoxFlipsOnAClickInsideOnlyAndTheScaleFollowsTheDisplay() {
        // The box is placed at (10, 10); (40, 40) falls outside it and (15, 15) inside.
        GuiCheckBox box = new GuiCheckBox(0, 10, 10, false);
        assertFalse(box.mousePressed(mc, 40, 40));
        assertFalse(box.isChecked());
        assertTrue(box.mousePressed(mc, 15, 15));
        assertTrue(box.isChecked());

        // The expected scales follow vanilla ScaledResolution: at 1920x1080 with no guiScale cap,
        // 1920/5 = 384 but 1080/5 = 216 < 240 stops growth at 4; guiScale 3 caps it at 3; the
        // Unicode font turns an odd 3 into 2.
        mc.displayWidth = 1920;
        mc.displayHeight = 1080;
        assertEquals(4, GlUtil.getScaleFactor());
        mc.gameSettings.guiScale = 3;
        assertEquals(3, GlUtil.getScaleFactor());
        mc.gameSettings.forceUnicodeFont = true;
        assertEquals(2, GlUtil.getScaleFactor());
    }
}
