// Stand-in for the game's client world: its time of day and the sun's angle that follows from it.
package net.minecraft.client.multiplayer;

public class WorldClient {
    private long worldTime;

    public void setWorldTime(long time) {
        this.worldTime = time;
    }

    public float getCelestialAngleRadians(float partialTicks) {
        int i = (int) (this.worldTime % 24000L);
        float f = ((float) i + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) {
            ++f;
        }
        if (f > 1.0F) {
            --f;
        }
        float f1 = 1.0F - (float) ((Math.cos((double) f * Math.PI) + 1.0D) / 2.0D);
        f = f + (f1 - f) / 3.0F;
        return f * (float) Math.PI * 2.0F;
    }
}
