// Stand-in for the game's Minecraft class: the one game, holding the settings, font renderer, display size, screen, world, player, chat, session and current server that the client reads; it renders nothing.
package net.minecraft.client;

import java.io.File;
import java.net.Proxy;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;

import garvira.bridge.ChatComponentTextBridge;
import garvira.bridge.IBridge;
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

    public static int getDebugFPS() {
        return debugFPS;
    }

    public void displayGuiScreen(GuiScreen guiScreenIn) {
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed();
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

    public void shutdown() {
        this.running = false;
    }

    @Override
    public ChatComponentTextBridge initChatText(String text) {
        return new ChatComponentText(text);
    }
}
