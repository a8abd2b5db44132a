// Stand-in for the game's client world: its time of day and the sun's angle that follows from it.
package net.minecraft.client.multiplayer;

public class WorldClient {
    private long worldTime;

    public void setWorldTime(long time) {
        this.worldTime = time;
    }

    public float getCelestialAngleRadians(float partialTicks) {
        int dayTime = (int) (this.worldTime % 24000L);
        float angle = ((float) dayTime + partialTicks) / 24000.0F - 0.25F;
        if (angle < 0.0F) {
            ++angle;
        }
        if (angle > 1.0F) {
            --angle;
        }
        float eased = 1.0F - (float) ((Math.cos((double) angle * Math.PI) + 1.0D) / 2.0D);
        angle = angle + (eased - angle) / 3.0F;
        return angle * (float) Math.PI * 2.0F;
    }
}
