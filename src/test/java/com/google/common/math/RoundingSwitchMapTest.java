/*
 * Runs Guava's integer division, double rounding and BigInteger log2 through every RoundingMode
 * and checks the results against fixed tables. Before each run it asserts that the named class was
 * loaded from a path ending in /target/classes/. The Division interface lets one shared checker
 * drive the int, long and double paths with the same inputs and the same table.
 */
package com.google.common.math;

import static java.math.RoundingMode.*;
import static org.junit.Assert.*;

import java.math.BigInteger;
import java.math.RoundingMode;
import org.junit.Test;

/** Guava's rounding run through the project's IntMath$1, LongMath$1, DoubleMath$1 and BigIntegerMath$1. */
public class RoundingSwitchMapTest {
    /**
     * Row i of each expected table belongs to MODES[i]. UNNECESSARY is left out because it throws
     * on inexact input, and it is checked separately.
     */
    private static final RoundingMode[] MODES = {DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP, HALF_EVEN};

    interface Division {
        long divide(int p, int q, RoundingMode mode);
    }

    static void assertFromTargetClasses(String name) throws Exception {
        String where = Class.forName(name).getProtectionDomain().getCodeSource().getLocation().getPath();
        // The message carries the real loading location, so a class picked up from a jar fails
        // with its path shown.
        assertTrue(name + " loaded from " + where, where.endsWith("/target/classes/"));
    }

    /** -7/2, 5/2, 11/4 and 9/4 rounded in each of MODES; every two modes differ somewhere. */
    private static void assertRoundsInEveryMode(String switchMap, Division d) throws Exception {
        assertFromTargetClasses(switchMap);
        // Example from the first column: -7/2 is -3.5, so DOWN gives -3, FLOOR -4, UP -4, CEILING
        // -3, HALF_DOWN -3, HALF_UP -4, and HALF_EVEN -4 because -4 is even. 11/4 = 2.75 gives 3
        // in every HALF mode, and 9/4 = 2.25 gives 2.
        long[][] expected = {{-3, 2, 2, 2}, {-4, 2, 2, 2}, {-4, 3, 3, 3}, {-3, 3, 3, 3}, {-3, 2, 3, 2},
            {-4, 3, 3, 2}, {-4, 2, 3, 2}};
        for (int i = 0; i < MODES.length; i++) {
            RoundingMode m = MODES[i];
            assertArrayEquals(m.name(), expected[i],
                    new long[] {d.divide(-7, 2, m), d.divide(5, 2, m), d.divide(11, 4, m), d.divide(9, 4, m)});
        }
        // 8/2 is exact, so UNNECESSARY returns 4. 7/2 is 3.5 and must throw.
        assertEquals(4, d.divide(8, 2, UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> d.divide(7, 2, UNNECESSARY));
    }

    @Test
    public void intMath$1() throws Exception {
        assertRoundsInEveryMode("com.google.common.math.IntMath$1", IntMath::divide);
    }

    @Test
    public void longMath$1() throws Exception {
        assertRoundsInEveryMode("com.google.common.math.LongMath$1", (p, q, m) -> LongMath.divide(p, q, m));
    }

    @Test
    public void doubleMath$1() throws Exception {
        // -3.5, 2.5, 2.75 and 2.25 are all exact in binary, so roundToInt meets the same ties the
        // integer methods do.
        assertRoundsInEveryMode("com.google.common.math.DoubleMath$1", (p, q, m) -> DoubleMath.roundToInt((double) p / q, m));
    }

    /** log2 of 5 is 2.32 and of 6 is 2.58; DOWN/FLOOR, UP/CEILING and the HALF_ modes each round alike. */
    @Test
    public void bigIntegerMath$1() throws Exception {
        assertFromTargetClasses("com.google.common.math.BigIntegerMath$1");
        long[][] expected = {{2, 2}, {2, 2}, {3, 3}, {3, 3}, {2, 3}, {2, 3}, {2, 3}};
        for (int i = 0; i < MODES.length; i++) {
            RoundingMode m = MODES[i];
            assertArrayEquals(m.name(), expected[i],
                    new long[] {BigIntegerMath.log2(BigInteger.valueOf(5), m), BigIntegerMath.log2(BigInteger.valueOf(6), m)});
        }
        // 8 is a power of two, so UNNECESSARY returns 3 for it; 6 is not, so it throws.
        assertEquals(3, BigIntegerMath.log2(BigInteger.valueOf(8), UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> BigIntegerMath.log2(BigInteger.valueOf(6), UNNECESSARY));
    }
}
