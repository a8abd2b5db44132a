/*
 * Builds the client's features and keeps one static reference to each, plus the shared modList.
 * register has to run before any getter is useful. It creates the features, passes six of them to
 * hudManager.register and appends all twenty to modList in creation order. It then asks each
 * feature to reload its properties. The getters just return the static fields.
 */
package garvira.feature;

import java.util.ArrayList;

import garvira.feature.type.armourstatus.ModArmorStatus;
import garvira.feature.type.autogg.ModAutoGG;
import garvira.feature.type.blockoverlay.ModBlockOverlay;
import garvira.feature.type.boderlessfullscreen.ModBorderlessFullscreen;
import garvira.feature.type.chat.ModChat;
import garvira.feature.type.cps.ModCPS;
import garvira.feature.type.fastload.ModFastLoad;
import garvira.feature.type.fps.ModFPS;
import garvira.feature.type.fullbright.ModFullBright;
import garvira.feature.type.hurtcam.ModHurtCam;
import garvira.feature.type.itemphyscics.ModItemPhysics;
import garvira.feature.type.keystrokes.ModKeystrokes;
import garvira.feature.type.oldanimations.ModOldAnimation;
import garvira.feature.type.perspective.ModPerspective;
import garvira.feature.type.ping.ModPing;
import garvira.feature.type.potionstatus.ModPotionStatus;
import garvira.feature.type.tab.ModTab;
import garvira.feature.type.timechanger.ModTimeChanger;
import garvira.feature.type.tnttimer.ModTNTTimer;
import garvira.feature.type.togglesprint.ModToggleSprint;
import garvira.feature.type.zoom.ModZoom;
import garvira.ui.type.feature.IRenderer;

public class FeatureInstances {
    private static int[] intConstants;

    /**
     * Set only by register, and each holds the same object that register put into modList.
     */
    private static ModArmorStatus modArmorStatus;
    private static ModFPS modFPS;
    private static ModCPS modCPS;
    private static ModToggleSprint modToggleSprint;
    private static ModOldAnimation modOldAnimations;
    private static ModFastLoad modFastLoad;
    private static ModAutoGG modAutoGG;
    private static ModPing modPing;
    private static ModBlockOverlay modBlockOverlay;
    private static ModTNTTimer modTNTTimer;
    private static ModChat modChat;
    private static ModFullBright modFullBright;
    private static ModTimeChanger timeChanger;
    private static ModPotionStatus modPotionStatus;
    private static ModZoom modZoom;
    private static ModHurtCam modHurtCam;
    private static ModItemPhysics modItemPhysics;
    private static ModPerspective modPerspective;
    private static ModTab modTab;
    private static ModBorderlessFullscreen modBorderlessFullscreen;
    private static ModKeystrokes modKeystrokes;
    /**
     * Public and mutable, and it starts empty. Only register adds to it, so a second register call
     * would append a second copy of every feature and repoint the static fields at the new ones.
     */
    public static ArrayList<Feature> modList = new ArrayList<>();
    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = " ".length();
        // x & ~x is 0 for any x, so entry 1 is 0, while entry 0 is 1.
        intConstants[1] = (0xD ^ 0x3) & ~(0xD ^ 0x3);
    }

    static {
        initIntConstants();
    }
    /**
     * Each getter returns null before register has run, and afterwards the instance created by the
     * latest register call.
     */
    public static ModPerspective getModPerspective() {
        return modPerspective;
    }

    public static ModToggleSprint getModToggleSprint() {
        return modToggleSprint;
    }


    public static ModFastLoad getModFastLoad() {
        return modFastLoad;
    }

    public static ModHurtCam getModHurtCam() {
        return modHurtCam;
    }

    public static ModTNTTimer getModTNTTimer() {
        return modTNTTimer;
    }

    public static ModItemPhysics getModItemPhysics() {
        return modItemPhysics;
    }

    public static ModAutoGG getModAutoGG() {
        return modAutoGG;
    }

    public static ModFullBright getModFullBright() {
        return modFullBright;
    }

    public static ModChat getModChat() {
        return modChat;
    }

    public static ModOldAnimation getModOldAnimations() {
        return modOldAnimations;
    }

    public static ModBlockOverlay getModBlockOverlay() {
        return modBlockOverlay;
    }

    public static ModZoom getModZoom() {
        return modZoom;
    }

    public static ModTimeChanger getTimeChanger() {
        return timeChanger;
    }

    public static ModTab getModTab() {
        return modTab;
    }

    /**
     * The order of the adds fixes the order of modList, which is what code iterating the list
     * sees. Only armour status, FPS, toggle sprint, CPS, ping and potion status are passed to
     * hudManager; the rest go into modList alone.
     */
    public static void register(HUDManager hudManager) {
        modBorderlessFullscreen = new ModBorderlessFullscreen();
        modList.add(modBorderlessFullscreen);
        modArmorStatus = new ModArmorStatus();
        hudManager.register(modArmorStatus);
        modList.add(modArmorStatus);
        modFPS = new ModFPS();
        hudManager.register(modFPS);
        modList.add(modFPS);
        modToggleSprint = new ModToggleSprint();
        hudManager.register(modToggleSprint);
        modList.add(modToggleSprint);
        modOldAnimations = new ModOldAnimation();
        modList.add(modOldAnimations);
        modCPS = new ModCPS();
        hudManager.register(modCPS);
        modList.add(modCPS);
        modPing = new ModPing();
        hudManager.register(modPing);
        modList.add(modPing);
        modPotionStatus = new ModPotionStatus();
        hudManager.register(modPotionStatus);
        modList.add(modPotionStatus);
        modFastLoad = new ModFastLoad();
        modList.add(modFastLoad);
        modAutoGG = new ModAutoGG();
        modList.add(modAutoGG);
        modTNTTimer = new ModTNTTimer();
        modList.add(modTNTTimer);
        modBlockOverlay = new ModBlockOverlay();
        modList.add(modBlockOverlay);
        modPerspective = new ModPerspective();
        modList.add(modPerspective);
        timeChanger = new ModTimeChanger();
        modList.add(timeChanger);
        modZoom = new ModZoom();
        modList.add(modZoom);
        modChat = new ModChat();
        modList.add(modChat);
        modFullBright = new ModFullBright();
        modList.add(modFullBright);
        modTab = new ModTab();
        modList.add(modTab);
        modItemPhysics = new ModItemPhysics();
        modList.add(modItemPhysics);
        modHurtCam = new ModHurtCam();
        modList.add(modHurtCam);
        // Runs only after every feature exists. The method reference is used as a Consumer, so any
        // return value is dropped and only the call's side effects count. Features whose
        // constructor already loads properties, such as any extending FeatureDraggable, read them
        // a second time here.
        modList.forEach(Feature::loadPropertiesFromFile);
    }


}
