// Stand-in for the game's Entity: position and rotation.
package net.minecraft.entity;

public class Entity {
    public double posX;
    public double posY;
    public double posZ;
    public float rotationYaw;
    public float rotationPitch;

    /** Turns the entity by mouse movement, as the game does: pitch stays within -90..90. */
    public void setAngles(float yaw, float pitch) {
        this.rotationYaw = (float) ((double) this.rotationYaw + (double) yaw * 0.15D);
        this.rotationPitch = (float) ((double) this.rotationPitch - (double) pitch * 0.15D);
        this.rotationPitch = Math.max(-90.0F, Math.min(90.0F, this.rotationPitch));
    }
}
