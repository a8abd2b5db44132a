/*
 * Eases a colour toward each newly requested value instead of jumping to it. The first call adopts
 * the request outright. Later calls close a fraction of the remaining gap equal to the
 * milliseconds since the last move times 0.001, passed through Config.limit with bounds 0 and 1.
 */
package optifine;

import net.minecraft.util.Vec3;

public class CustomColorFader
{
    private Vec3 color = null;
    private long timeUpdate = System.currentTimeMillis();
    
    private static boolean isNull(final Object value) {
        return value == null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static int compareDoubles(final double first, final double second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }
    
    private static int compareLongs(final long first, final long second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }
    
    public Vec3 getColor(final double x, final double y, final double z) {
        if (isNull(this.color)) {
            this.color = new Vec3(x, y, z);
            return this.color;
        }
        final long now = System.currentTimeMillis();
        final long elapsed = now - this.timeUpdate;
        // No time has passed, so no step is taken, and the clock is left unchanged so the elapsed
        // time keeps building up.
        if (isZero(compareLongs(elapsed, 0L))) {
            return this.color;
        }
        this.timeUpdate = now;
        // A colour with every component within 0.004 of the target counts as reached. The clock
        // has already moved on, so this idle time is not applied later.
        if (isNegative(compareDoubles(Math.abs(x - this.color.xCoord), 0.004)) && isNegative(compareDoubles(Math.abs(y - this.color.yCoord), 0.004)) && isNegative(compareDoubles(Math.abs(z - this.color.zCoord), 0.004))) {
            return this.color;
        }
        // For example, 250 ms gives 0.25, so an x of 0.2 heading to 1.0 becomes 0.4.
        double step = elapsed * 0.001;
        step = Config.limit(step, 0.0, 1.0);
        final double dx = x - this.color.xCoord;
        final double dy = y - this.color.yCoord;
        final double dz = z - this.color.zCoord;
        final double newX = this.color.xCoord + dx * step;
        final double newY = this.color.yCoord + dy * step;
        final double newZ = this.color.zCoord + dz * step;
        this.color = new Vec3(newX, newY, newZ);
        return this.color;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
}
