/*
 * Checks that GuiDetailSettingsOF lays out its option buttons, cycles an option on a click, saves
 * options.txt on Done and shows a tooltip once the pointer rests. buttons reads GuiScreen's
 * private button list by reflection, click posts an LWJGL mouse event in display pixels and lets
 * the screen handle it, and frame draws one frame and returns the strings the font renderer drew.
 * Each test builds its screen on a bare parent GuiScreen so the return to the parent can be
 * checked by identity.
 */
package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

public class OptionScreensTest {
    private final Minecraft mc = Minecraft.getMinecraft();
    private final GuiScreen parent = new GuiScreen();

    @SuppressWarnings("unchecked")
    private static List<GuiButton> buttons(GuiScreen screen) throws Exception {
        // buttonList is not public, so it is read by reflection; the list returned is the screen's
        // own list.
        Field field = GuiScreen.class.getDeclaredField("buttonList");
        field.setAccessible(true);
        return (List<GuiButton>) field.get(screen);
    }

    /** A left click on the button, as the mouse reports it (display pixels, y from the bottom). */
    private void click(GuiScreen screen, GuiButton button) throws Exception {
        // scale is how many display pixels one GUI pixel covers, worked out from the widths alone.
        int scale = mc.displayWidth / screen.width;
        // LWJGL counts mouse y from the bottom, so the GUI y is flipped against the screen height,
        // and +2 lands just inside the button's corner; with scale 2 and height 240, a button at
        // (58, 28) is clicked at display (120, 418).
        Mouse.addEvent(0, true, (button.xPosition + 2) * scale, (screen.height - 1 - (button.yPosition + 2)) * scale, 0);
        screen.handleInput();
    }

    private List<String> frame(GuiScreen screen, int x, int y) {
        // Clearing first limits the result to what this frame draws.
        mc.fontRendererObj.drawn.clear();
        screen.drawScreen(x, y, 0.0F);
        List<String> texts = new ArrayList<String>();
        for (FontRenderer.DrawnString drawn : mc.fontRendererObj.drawn) {
            texts.add(drawn.text);
        }
        return texts;
    }

    @Test
    public void detailSettingsCycleAnOptionAndSaveOnDone() throws Exception {
        GameSettings.Options clouds = GameSettings.Options.CLOUDS;
        File options = new File(mc.mcDataDir, "options.txt");
        // options.txt is deleted before and after, so the check reads a file written by this Done
        // click and none is left behind.
        options.delete();
        GuiDetailSettingsOF screen = new GuiDetailSettingsOF(parent, mc.gameSettings);
        mc.displayGuiScreen(screen);
        List<GuiButton> buttons = buttons(screen);
        assertEquals(15, buttons.size());
        // Fourteen option buttons fill two columns 160 pixels apart, with rows 21 apart from y 28:
        // i = 5 gives x 218 and y 28 + 21 * 2 = 70; each id is its option's ordinal.
        for (int i = 0; i < 14; ++i) {
            GuiButton button = buttons.get(i);
            assertEquals(i % 2 == 0 ? 58 : 218, button.xPosition);
            assertEquals(28 + 21 * (i / 2), button.yPosition);
            assertEquals(((IOptionControl) button).getOption().ordinal(), button.id);
        }
        GuiButton done = buttons.get(14);
        assertEquals(200, done.id);
        assertEquals(113, done.xPosition);
        assertEquals(219, done.yPosition);

        GuiButton cloudsButton = buttons.get(0);
        assertSame(clouds, ((IOptionControl) cloudsButton).getOption());
        float before = mc.gameSettings.getOptionValue(clouds);
        String label = cloudsButton.displayString;
        click(screen, cloudsButton);
        assertNotEquals(before, mc.gameSettings.getOptionValue(clouds), 0.0F);
        assertNotEquals(label, cloudsButton.displayString);
        // After cycling, the label must equal the text GameSettings builds for the option's new
        // value.
        assertEquals(mc.gameSettings.getKeyBinding(clouds), cloudsButton.displayString);

        try {
            click(screen, done);
            // Done returns to the exact parent instance and writes the options file.
            assertSame(parent, mc.currentScreen);
            String saved = new String(Files.readAllBytes(options.toPath()), StandardCharsets.UTF_8);
            assertTrue(saved.contains("clouds:" + mc.gameSettings.getOptionValue(clouds)));
        } finally {
            options.delete();
        }
    }

    @Test
    public void restingOnAnOptionDrawsItsTooltip() throws Exception {
        GuiDetailSettingsOF screen = new GuiDetailSettingsOF(parent, mc.gameSettings);
        mc.displayGuiScreen(screen);
        GuiButton clouds = buttons(screen).get(0);
        int x = clouds.xPosition + 2;
        int y = clouds.yPosition + 2;
        // Two frames at the same point 700 ms apart; strings also drawn in the first frame are
        // removed, leaving only what appeared after the wait.
        List<String> first = frame(screen, x, y);
        Thread.sleep(700L);
        List<String> later = frame(screen, x, y);
        later.removeAll(first);
        assertEquals(1, later.size());
        // The one new string must name the option the pointer rests on.
        assertTrue(later.get(0).contains(GameSettings.Options.CLOUDS.getEnumString()));
    }
}
