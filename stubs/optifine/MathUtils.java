// Stand-in for OptiFine's MathUtils: the integer helpers called.
package optifine;

public class MathUtils {
    /** Integer mean of the values, 0 for none. */
    public static int getAverage(int[] values) {
        if (values.length == 0) {
            return 0;
        }
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum / values.length;
    }
}
