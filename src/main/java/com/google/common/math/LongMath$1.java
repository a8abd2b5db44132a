/*
 * Builds, during class initialization, an int table keyed by RoundingMode ordinal for package code
 * to look up. The static initializer calls initSwitchValues to fill an eight-slot helper,
 * allocates the table at RoundingMode.values().length, and writes one helper slot per mode in the
 * order UNNECESSARY, DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP, HALF_EVEN. Every write has its
 * own NoSuchFieldError handler, so a mode missing at run time costs only its own entry, which
 * remains 0.
 */
package com.google.common.math;

import java.math.RoundingMode;

class LongMath$1 {
    /**
     * Final and package-visible; entry i holds the value for the mode whose ordinal is i.
     */
    static final int[] $SwitchMap$java$math$RoundingMode;
    /**
     * Null until initSwitchValues assigns it; only the static block reads it afterward.
     */
    private static int[] switchValues;

    static {
        // Has to come before the copies, which would otherwise dereference a null array and fail
        // class initialization.
        initSwitchValues();
        // Sized to the enum so that any ordinal is in range; the array starts as all zeros.
        $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];
        mapping: {
            unnecessary: {
                try {
                    // UNNECESSARY, ordinal 7, gets switchValues[0].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = LongMath$1.switchValues[0];
                } catch (NoSuchFieldError ignored) {
                    // Leaves entry 7 at 0 and continues with the DOWN block.
                    break unnecessary;
                }
                "".length();
                // If this holds, the labeled break abandons all remaining copies, so every mode
                // after UNNECESSARY stays 0.
                if (" ".length() == 0) {
                    break mapping;
                }
            }
            down: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = LongMath$1.switchValues[1];
                } catch (NoSuchFieldError ignored) {
                    break down;
                }
                "".length();
                if (((0x1b ^ 0x40) & ~(0xe6 ^ 0xbd)) > (0xb9 ^ 0xbd)) {
                    break mapping;
                }
            }
            floor: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = LongMath$1.switchValues[2];
                } catch (NoSuchFieldError ignored) {
                    break floor;
                }
                "".length();
                if (-(133 + 72 - 198 + 140 ^ 9 + 77 - -30 + 35) > 0) {
                    break mapping;
                }
            }
            up: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = LongMath$1.switchValues[3];
                } catch (NoSuchFieldError ignored) {
                    break up;
                }
                "".length();
                if ("  ".length() < "  ".length()) {
                    break mapping;
                }
            }
            ceiling: {
                // CEILING, ordinal 2, receives switchValues[4].
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = LongMath$1.switchValues[4];
                } catch (NoSuchFieldError ignored) {
                    break ceiling;
                }
                "".length();
                if (" ".length() != " ".length()) {
                    break mapping;
                }
            }
            halfDown: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = LongMath$1.switchValues[5];
                } catch (NoSuchFieldError ignored) {
                    break halfDown;
                }
                "".length();
                if ("  ".length() >= "   ".length()) {
                    break mapping;
                }
            }
            halfUp: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = LongMath$1.switchValues[6];
                } catch (NoSuchFieldError ignored) {
                    break halfUp;
                }
                "".length();
                if ("   ".length() <= -" ".length()) {
                    break mapping;
                }
            }
            halfEven: {
                try {
                    // Final copy: HALF_EVEN, ordinal 6, takes switchValues[7].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = LongMath$1.switchValues[7];
                } catch (NoSuchFieldError ignored) {
                    break halfEven;
                }
                "".length();
                if (" ".length() != " ".length()) {}
            }
        }
    }

    // Fills the case indexes 1..8 used by the switch map.
    private static void initSwitchValues() {
        // Eight slots, matching the eight copies made in the static initializer.
        switchValues = new int[8];
        LongMath$1.switchValues[0] = " ".length();
        LongMath$1.switchValues[1] = "  ".length();
        LongMath$1.switchValues[2] = "   ".length();
        LongMath$1.switchValues[3] = (0x48 ^ 0x73 ^ (0x31 ^ 0xe));
        LongMath$1.switchValues[4] = (70 + 39 - -3 + 38 ^ 68 + 104 - 71 + 46);
        LongMath$1.switchValues[5] = (0x35 ^ 0x2f ^ (0x17 ^ 0xb));
        LongMath$1.switchValues[6] = (0xab ^ 0xa2 ^ (0xbf ^ 0xb1));
        LongMath$1.switchValues[7] = (155 + 41 - 92 + 54 ^ 37 + 97 - 97 + 113);
    }
}
