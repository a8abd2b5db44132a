// Stand-in for the game's PlayerCapabilities: whether the player flies.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean isFlying;
}
