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
    
    /**
     * Moves the stored color toward the requested one in proportion to elapsed time; the first
     * call adopts the target directly.
     */
    public Vec3 getColor(final double x, final double y, final double z) {
        if (isNull(this.color)) {
            this.color = new Vec3(x, y, z);
            return this.color;
        }
        final long i = System.currentTimeMillis();
        final long j = i - this.timeUpdate;
        // No time has passed since the last update, so a step would be zero; the timestamp is kept
        // so the next elapsed time is measured from the same point.
        if (isZero(compareLongs(j, 0L))) {
            return this.color;
        }
        this.timeUpdate = i;
        // Once every channel is within 0.004 of the target the color is treated as reached and
        // left unchanged.
        if (isNegative(compareDoubles(Math.abs(x - this.color.xCoord), 0.004)) && isNegative(compareDoubles(Math.abs(y - this.color.yCoord), 0.004)) && isNegative(compareDoubles(Math.abs(z - this.color.zCoord), 0.004))) {
            return this.color;
        }
        // One full second or more closes the gap completely; e.g. 250 ms moves each channel a
        // quarter of the way, from 0.2 toward 1.0 gives 0.4.
        double d0 = j * 0.001;
        d0 = Config.limit(d0, 0.0, 1.0);
        final double d2 = x - this.color.xCoord;
        final double d3 = y - this.color.yCoord;
        final double d4 = z - this.color.zCoord;
        final double d5 = this.color.xCoord + d2 * d0;
        final double d6 = this.color.yCoord + d3 * d0;
        final double d7 = this.color.zCoord + d4 * d0;
        this.color = new Vec3(d5, d6, d7);
        return this.color;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
}
