/*
 * Drives the game from tests the way input would. startFresh resets files, features, the HUD list
 * and the display size, then calls startGame. The press, drag, release and key helpers queue LWJGL
 * events, and click and key also run a tick. The drawn helper collects the text the font renderer
 * recorded. The mouse helpers convert scaled GUI coordinates to display pixels using the current
 * screen's width, so a screen must be open when they are called.
 */
package garvira;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import garvira.event.old.EventManager;
import garvira.feature.FeatureInstances;
import garvira.feature.HUDManager;
import garvira.util.FileManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;

/** Plays the stand-in game the way a player would: clicks, keys, ticks and frames. */
public final class Play {
    public static final Minecraft mc = Minecraft.getMinecraft();

    private Play() {
    }

    /** Starts the game as a new process would, with no saved client state. */
    public static void startFresh() {
        forgetSavedState();
        // Features leave the old event bus before the list is cleared; otherwise the previous
        // start's handlers would stay registered and receive events twice.
        FeatureInstances.modList.forEach(EventManager::unregister);
        FeatureInstances.modList.clear();
        mc.ingameGUI = new GuiIngame();
        // 854x480 with guiScale 0 gives the 427x240 scaled screen that the HUD tests rely on.
        mc.displayWidth = 854;
        mc.displayHeight = 480;
        mc.gameSettings.guiScale = 0;
        mc.gameSettings.forceUnicodeFont = false;
        // Cleared so that startGame registers each renderer again without duplicates.
        HUDManager.getInstance().getRegisteredRenderers().clear();
        mc.startGame();
    }

    public static void forgetSavedState() {
        delete(FileManager.getRootDir());
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children go first because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result is ignored, so a root directory that does not exist is not an error.
        file.delete();
    }

    public static GuiButton button(GuiScreen screen, int id) throws Exception {
        // buttonList is not public in GuiScreen, so it is read through reflection.
        Field field = GuiScreen.class.getDeclaredField("buttonList");
        field.setAccessible(true);
        for (Object button : (List<?>) field.get(screen)) {
            if (((GuiButton) button).id == id) {
                return (GuiButton) button;
            }
        }
        throw new AssertionError("no button " + id + " on " + screen);
    }

    public static void clickButton(int id) throws Exception {
        GuiButton button = button(mc.currentScreen, id);
        // Aims at the button's centre: a 200 by 20 button at (100, 50) is clicked at (200, 60).
        click(button.xPosition + button.width / 2, button.yPosition + button.height / 2);
    }

    /** Presses the left button at a point of the scaled screen and releases it there, in one tick. */
    public static void click(int x, int y) throws Exception {
        press(x, y);
        release(x, y);
        mc.runTick();
    }

    public static void press(int x, int y) {
        Mouse.addEvent(0, true, displayX(x), displayY(y), 0);
    }

    public static void drag(int x, int y) {
        // Button -1 marks a plain move with no button change.
        Mouse.addEvent(-1, false, displayX(x), displayY(y), 0);
    }

    public static void release(int x, int y) {
        Mouse.addEvent(0, false, displayX(x), displayY(y), 0);
    }

    private static int scale() {
        // The integer ratio of display pixels to scaled pixels, 854 / 427 = 2 at startFresh's
        // size; mc.currentScreen must be set.
        return mc.displayWidth / mc.currentScreen.width;
    }

    private static int displayX(int x) {
        return x * scale();
    }

    private static int displayY(int y) {
        // LWJGL counts mouse y up from the bottom, so y is flipped. At scale 2, scaled y 0 becomes
        // 480 - 2 = 478, and the +1 keeps the point inside that scaled row when it is converted
        // back.
        return mc.displayHeight - (y + 1) * scale();
    }

    public static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            // Key code 0, so the typed text reaches the game only through each character.
            key(0, c);
        }
    }

    /** Presses and releases a key, in one tick. */
    public static void key(int key, char c) throws Exception {
        Keyboard.addEvent(key, c, true);
        Keyboard.addEvent(key, c, false);
        mc.runTick();
    }

    /** The strings drawn since the last call. */
    public static List<FontRenderer.DrawnString> drawn() {
        // Copies the list before clearing it, so the returned list is not changed by later draws.
        List<FontRenderer.DrawnString> drawn = new ArrayList<>(mc.fontRendererObj.drawn);
        mc.fontRendererObj.drawn.clear();
        return drawn;
    }

    public static List<String> drawnTexts() {
        List<String> texts = new ArrayList<>();
        for (FontRenderer.DrawnString drawn : drawn()) {
            texts.add(drawn.text);
        }
        return texts;
    }
}
