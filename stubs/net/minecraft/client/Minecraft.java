// Stand-in for the game's Minecraft class: the one game, holding the settings, font renderer, display size, screen, world, player, chat, session and current server that the client reads; it starts and feeds the client through the client's hooks, and renders nothing.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import garvira.Garvira;
import garvira.bridge.ChatComponentTextBridge;
import garvira.bridge.IBridge;
import garvira.event.impl.ChatEvent;
import garvira.event.impl.ClientTick;
import garvira.event.impl.KeyEvent;
import garvira.event.old.EventManager;
import garvira.feature.FeatureInstances;
import garvira.feature.type.chat.ModChat;
import garvira.feature.type.togglesprint.GarviraInput;
import garvira.ui.type.feature.MainModsMenu;
import garvira.ui.type.mainmenu.MainMenu;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.Session;

public class Minecraft implements IBridge {
    private static Minecraft theMinecraft;
    private static int debugFPS;
    public final File mcDataDir;
    public GameSettings gameSettings;
    public FontRenderer fontRendererObj = new FontRenderer();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public GuiScreen currentScreen;
    public WorldClient theWorld;
    public EntityPlayerSP thePlayer;
    public GuiIngame ingameGUI = new GuiIngame();
    public EntityRenderer entityRenderer = new EntityRenderer();
    public MouseHelper mouseHelper = new MouseHelper();
    public boolean inGameHasFocus;
    public Session session = new Session("Player", "", "", "legacy");
    public boolean renderChunksMany = true;
    public boolean actionKeyF3;
    private ServerData currentServerData;
    private boolean integratedServerIsRunning;
    private final TextureManager renderEngine = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final TextureMap textureMapBlocks = new TextureMap();
    private boolean fullscreen;
    private volatile boolean running = true;
    private int fpsCounter;
    private long debugUpdateTime = System.currentTimeMillis();

    private Minecraft(File dataDir) {
        this.mcDataDir = dataDir;
        this.gameSettings = new GameSettings(dataDir);
    }

    public static Minecraft getMinecraft() {
        if (theMinecraft == null) {
            theMinecraft = new Minecraft(new File("."));
        }
        return theMinecraft;
    }

    /** Starts the client and shows its title screen, as the game does when it starts. */
    public void startGame() {
        Garvira.getInstance.start();
        this.displayGuiScreen(new MainMenu());
    }

    /** One game tick: input goes to the open screen, or in game to the client's key events (right shift opens its mods menu); the player moves; the client gets its tick. */
    public void runTick() throws IOException {
        if (this.currentScreen != null) {
            this.currentScreen.handleInput();
            if (this.currentScreen != null) {
                this.currentScreen.updateScreen();
            }
        } else {
            while (Mouse.next()) {
            }
            while (Keyboard.next()) {
                EventManager.call(new KeyEvent(Keyboard.getEventKey()));
                if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == 54) {
                    this.displayGuiScreen(new MainModsMenu());
                }
            }
        }
        if (this.thePlayer != null) {
            this.thePlayer.onLivingUpdate();
        }
        Garvira.getInstance.event.post(new ClientTick());
    }

    /** One frame: the camera and overlay, then the open screen; counts the frames of each second. */
    public void runGameLoop() {
        this.entityRenderer.updateCameraAndRender(0.0F);
        ++this.fpsCounter;
        while (System.currentTimeMillis() >= this.debugUpdateTime + 1000L) {
            debugFPS = this.fpsCounter;
            this.fpsCounter = 0;
            this.debugUpdateTime += 1000L;
        }
    }

    /** Enters a world: the player gets the client's movement input and the game takes the mouse. */
    public void loadWorld(WorldClient worldClientIn) {
        this.theWorld = worldClientIn;
        this.thePlayer = new EntityPlayerSP();
        this.thePlayer.movementInput = new GarviraInput(this.gameSettings);
        this.displayGuiScreen(null);
    }

    /** A chat line from the server: it goes through a ChatEvent to the client's chat and AutoGG features, then to the chat. */
    public void handleChat(IChatComponent component) {
        ChatEvent event = new ChatEvent(component.getUnformattedText(), component, 0);
        ModChat modChat = FeatureInstances.getModChat();
        if (modChat.isEnabled() && modChat.isAntiSpam) {
            modChat.chat(event);
        }
        Garvira.getInstance.event.post(event);
        if (event.isCancelled()) {
            this.ingameGUI.getChatGUI().printChatMessageWithOptionalDeletion(event.getComponent(), -modChat.cycleIndex);
        } else {
            this.ingameGUI.getChatGUI().printChatMessage(event.getComponent());
        }
        FeatureInstances.getModAutoGG().onChat(component);
    }

    public static int getDebugFPS() {
        return debugFPS;
    }

    public void displayGuiScreen(GuiScreen guiScreenIn) {
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
        }
        if (guiScreenIn == null && this.theWorld == null) {
            guiScreenIn = new MainMenu();
        }
        this.currentScreen = guiScreenIn;
        if (guiScreenIn != null) {
            ScaledResolution scaledresolution = new ScaledResolution(this);
            guiScreenIn.setWorldAndResolution(this, scaledresolution.getScaledWidth(), scaledresolution.getScaledHeight());
        }
        this.inGameHasFocus = guiScreenIn == null && this.theWorld != null;
    }

    public ServerData getCurrentServerData() {
        return this.currentServerData;
    }

    public void setServerData(ServerData serverDataIn) {
        this.currentServerData = serverDataIn;
    }

    /** Starts the single-player world's server, as the game does when a world is opened from the world list. */
    public void launchIntegratedServer() {
        this.integratedServerIsRunning = true;
    }

    public boolean isSingleplayer() {
        return this.integratedServerIsRunning;
    }

    public Session getSession() {
        return this.session;
    }

    public Proxy getProxy() {
        return Proxy.NO_PROXY;
    }

    public TextureManager getTextureManager() {
        return this.renderEngine;
    }

    public RenderItem getRenderItem() {
        return this.renderItem;
    }

    public TextureMap getTextureMapBlocks() {
        return this.textureMapBlocks;
    }

    public boolean isFullScreen() {
        return this.fullscreen;
    }

    public void toggleFullscreen() {
        try {
            this.fullscreen = !this.fullscreen;
            Display.setFullscreen(this.fullscreen);
        } catch (LWJGLException e) {
            e.printStackTrace();
        }
    }

    public boolean isUnicode() {
        return this.gameSettings.forceUnicodeFont;
    }

    public boolean isRunning() {
        return this.running;
    }

    /** Stops the game; the client saves its state as the game stops. */
    public void shutdown() {
        if (this.running) {
            this.running = false;
            Garvira.getInstance.shutdown();
        }
    }

    @Override
    public ChatComponentTextBridge initChatText(String text) {
        return new ChatComponentText(text);
    }
}
