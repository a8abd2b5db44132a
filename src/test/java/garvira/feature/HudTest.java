/*
 * Before each test, starts fresh, joins a server with a ping of 42, and loads a world. It gives
 * the player a helmet, damaged boots and one potion effect, then turns on every HUD renderer
 * except toggle sprint. Each test runs game loops and reads the strings the font renderer recorded
 * through Play.drawn, checking their text, order and position. The final drawn call in setup
 * throws away anything drawn while getting ready.
 */
package garvira.feature;

import static garvira.Play.mc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import garvira.Play;
import garvira.ui.type.feature.IRenderer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/** One HUD frame of the game draws each HUD feature that is on, at its position. */
public class HudTest {
    private final ServerData server = new ServerData("Server", "127.0.0.1", false);

    @Before
    public void enterAWorldWithTheHudOn() {
        Play.startFresh();
        this.server.pingToServer = 42L;
        mc.setServerData(this.server);
        mc.loadWorld(new WorldClient());
        mc.thePlayer.inventory.armorInventory[3] = new ItemStack(Items.diamond_helmet);
        mc.thePlayer.inventory.armorInventory[0] = new ItemStack(Items.diamond_boots);
        // The boots are damaged so their number differs from the helmet's, which lets the test
        // tell the two strings apart.
        mc.thePlayer.inventory.armorInventory[0].setItemDamage(29);
        // the effect sheet's path is a blank hidden value, so the test's potion has no icon
        Potion potion = new Potion(6, "potion.heal", -1) {
        };
        // 1500 ticks at 20 per second is 75 seconds, which is drawn as 1:15.
        mc.thePlayer.addPotionEffect(new PotionEffect(potion.id, 1500, 0));
        for (IRenderer renderer : HUDManager.getInstance().getRegisteredRenderers()) {
            // toggle sprint's text is a blank hidden value in this state
            ((Feature) renderer).setEnabled(!(renderer instanceof garvira.feature.type.togglesprint.ModToggleSprint));
        }
        Play.drawn();
    }

    @Test
    public void aFrameDrawsArmourFpsCpsPingAndPotions() {
        mc.runGameLoop();
        List<FontRenderer.DrawnString> drawn = Play.drawn();
        StringBuilder texts = new StringBuilder();
        for (FontRenderer.DrawnString string : drawn) {
            texts.append(string.text).append('|');
        }
        // The strings follow HUD registration order with toggle sprint skipped: armour's two
        // numbers, FPS, CPS, ping, then the potion's name and time.
        assertEquals("400|363|0 FPS|0 CPS|42|potion.heal|1:15|", texts.toString());
        // the centre of the 427x240 scaled screen, where a position nobody saved starts
        assertEquals(213.0F, drawn.get(2).x, 0.0F);
        assertEquals(120.0F, drawn.get(2).y, 0.0F);
        assertEquals("boots durability, 3 rows of 16 below the helmet's", drawn.get(1).y + 48, drawn.get(0).y, 0.0F);
    }

    @Test
    public void aFeatureSwitchedOffDrawsNothing() {
        // Every renderer except FPS is switched off, leaving exactly one string per frame.
        for (Feature feature : FeatureInstances.modList) {
            if (feature instanceof IRenderer && !(feature instanceof garvira.feature.type.fps.ModFPS)) {
                feature.setEnabled(false);
            }
        }
        mc.runGameLoop();
        assertEquals(1, Play.drawn().size());
        // Switching off modList entry 2 must empty the frame, so that entry has to be the FPS
        // feature left on above.
        FeatureInstances.modList.get(2).setEnabled(false);
        mc.runGameLoop();
        assertTrue(Play.drawn().isEmpty());
    }

    @Test
    public void cpsCountsTheClicksOfTheLastSecond() throws Exception {
        // Three press and release pairs, each in its own game loop, all well within one second.
        for (int i = 0; i < 3; ++i) {
            Mouse.addEvent(0, true, 10, 10, 0);
            mc.runGameLoop();
            Mouse.addEvent(0, false, 10, 10, 0);
            mc.runGameLoop();
        }
        assertTrue(Play.drawnTexts().contains("3 CPS"));
        // Sleeping past one second lets all three clicks fall out of the counted window.
        Thread.sleep(1100L);
        mc.runGameLoop();
        assertTrue(Play.drawnTexts().contains("0 CPS"));
    }

    @Test
    public void pingIsZeroInSinglePlayer() {
        // With an integrated server the ping shown is 0, not the server data's 42.
        mc.launchIntegratedServer();
        mc.runGameLoop();
        List<String> texts = Play.drawnTexts();
        assertTrue(texts.contains("0"));
        assertFalse(texts.contains("42"));
    }
}
