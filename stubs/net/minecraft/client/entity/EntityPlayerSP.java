// Stand-in for the game's client player: the state the client reads (armour, potion effects, capabilities, riding, sprinting) and the chat lines it sends to the server.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovementInput;

public class EntityPlayerSP extends Entity {
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    public MovementInput movementInput;
    public Entity ridingEntity;
    /** The chat lines sent to the server, in order. */
    public final List<String> sentMessages = new ArrayList<String>();
    private final Map<Integer, PotionEffect> activePotionsMap = new LinkedHashMap<Integer, PotionEffect>();
    private boolean usingItem;
    private boolean sprinting;

    public void sendChatMessage(String message) {
        this.sentMessages.add(message);
    }

    public void addPotionEffect(PotionEffect effect) {
        this.activePotionsMap.put(effect.getPotionID(), effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return this.activePotionsMap.values();
    }

    public boolean isPotionActive(Potion potion) {
        return this.activePotionsMap.containsKey(potion.id);
    }

    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    public boolean isUsingItem() {
        return this.usingItem;
    }

    public void setItemInUse(boolean using) {
        this.usingItem = using;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** Updates the movement input from the keys, as the game does each tick. */
    public void onLivingUpdate() {
        this.movementInput.updatePlayerMoveState();
    }
}
