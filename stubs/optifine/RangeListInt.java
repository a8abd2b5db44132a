// Stand-in for OptiFine's RangeListInt: a list of integer ranges.
package optifine;

public class RangeListInt {
    private final RangeInt[] ranges;

    public RangeListInt(RangeInt... ranges) {
        this.ranges = ranges;
    }

    public boolean isInRange(int value) {
        for (RangeInt range : this.ranges) {
            if (range.isInRange(value)) {
                return true;
            }
        }
        return false;
    }
}
