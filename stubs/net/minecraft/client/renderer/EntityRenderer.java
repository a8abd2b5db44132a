// Stand-in for the game's EntityRenderer: each frame it turns the player by the mouse (unless the client's perspective takes the mouse), draws the in-game overlay and the open screen; nothing is drawn on a screen.
package net.minecraft.client.renderer;

import org.lwjgl.input.Mouse;

import garvira.feature.FeatureInstances;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;

public class EntityRenderer {
    private Entity shaderEntity;

    /** Loads the view shader of the given entity; null leaves no shader. */
    public void loadEntityShader(Entity entityIn) {
        this.shaderEntity = entityIn;
    }

    public void updateCameraAndRender(float partialTicks) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.inGameHasFocus && FeatureInstances.getModPerspective().overrideMouse()) {
            mc.mouseHelper.mouseXYChange();
            float sensitivity = mc.gameSettings.mouseSensitivity * 0.6F + 0.2F;
            float factor = sensitivity * sensitivity * sensitivity * 8.0F;
            mc.thePlayer.setAngles(mc.mouseHelper.deltaX * factor, mc.mouseHelper.deltaY * factor);
        }
        if (mc.theWorld != null) {
            mc.ingameGUI.renderGameOverlay(partialTicks);
        }
        if (mc.currentScreen != null) {
            ScaledResolution res = new ScaledResolution(mc);
            int mouseX = Mouse.getX() * res.getScaledWidth() / mc.displayWidth;
            int mouseY = res.getScaledHeight() - Mouse.getY() * res.getScaledHeight() / mc.displayHeight - 1;
            mc.currentScreen.drawScreen(mouseX, mouseY, partialTicks);
        }
    }
}
