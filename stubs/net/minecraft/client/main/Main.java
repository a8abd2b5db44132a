// Stand-in for the game's entry point: one short example run of the client inside the stand-in game.
package net.minecraft.client.main;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import garvira.feature.Feature;
import garvira.feature.FeatureInstances;
import garvira.feature.FeatureSettingButton;
import garvira.feature.HUDManager;
import garvira.feature.type.togglesprint.ModToggleSprint;
import garvira.ui.type.feature.HUDSettingsScreen;
import garvira.ui.type.feature.IRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;

public class Main {
    /**
     * Unlike the game's entry point, which reads its launch options and hands control to the game
     * until it is closed, this runs one fixed example sequence and prints what was drawn and sent.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.getMinecraft();
        mc.startGame();
        System.out.println("Client started: " + FeatureInstances.modList.size() + " features, "
                + HUDManager.getInstance().getRegisteredRenderers().size() + " HUD elements");
        try {
            mc.runGameLoop();
        } catch (RuntimeException e) {
            System.out.println("The title screen could not be drawn: " + e);
        }
        printDrawn(mc.fontRendererObj, "Title screen");

        ServerData server = new ServerData("Example server", "127.0.0.1", false);
        server.pingToServer = 42L;
        mc.setServerData(server);
        mc.loadWorld(new WorldClient());
        mc.thePlayer.inventory.armorInventory[3] = new ItemStack(Items.diamond_helmet);
        mc.thePlayer.inventory.armorInventory[2] = new ItemStack(Items.diamond_chestplate);
        mc.thePlayer.inventory.armorInventory[2].setItemDamage(100);
        Potion healing = new Potion(6, "potion.heal", -1) {
        };
        mc.thePlayer.addPotionEffect(new PotionEffect(healing.id, 1200, 0));

        mc.displayGuiScreen(new HUDSettingsScreen());
        for (int i = 0; i < FeatureInstances.modList.size(); ++i) {
            Feature feature = FeatureInstances.modList.get(i);
            if (feature instanceof IRenderer && !(feature instanceof ModToggleSprint) && !feature.isEnabled()) {
                FeatureSettingButton tile = new FeatureSettingButton(i + 1, feature);
                click(mc, tile.x + (int) tile.size / 2, tile.y + (int) tile.size / 2);
            }
        }
        mc.displayGuiScreen(null);
        mc.fontRendererObj.drawn.clear();

        mc.runTick();
        mc.runGameLoop();
        printDrawn(mc.fontRendererObj, "HUD");

        mc.handleChat(new ChatComponentText("Hello there"));
        mc.handleChat(new ChatComponentText("Hello there"));
        System.out.println("Chat: " + mc.ingameGUI.getChatGUI().getChatLines());

        Keyboard.addEvent(mc.gameSettings.CLIENT_MOD_PERSPECTIVE.getKeyCode(), '\0', true);
        mc.runTick();
        System.out.println("Perspective key pressed: third person view " + mc.gameSettings.thirdPersonView);

        mc.shutdown();
        System.out.println("Sent to the server: " + mc.thePlayer.sentMessages);
        System.out.println("Game stopped; the client saved its state.");
    }

    /** Presses and releases the left button at a point of the scaled screen. */
    private static void click(Minecraft mc, int x, int y) throws Exception {
        int scale = mc.displayWidth / mc.currentScreen.width;
        int displayY = mc.displayHeight - (y + 1) * scale;
        Mouse.addEvent(0, true, x * scale, displayY, 0);
        Mouse.addEvent(0, false, x * scale, displayY, 0);
        mc.runTick();
    }

    private static void printDrawn(FontRenderer font, String what) {
        System.out.println(what + " drew:");
        for (FontRenderer.DrawnString drawn : font.drawn) {
            System.out.println("  " + drawn);
        }
        font.drawn.clear();
    }
}
