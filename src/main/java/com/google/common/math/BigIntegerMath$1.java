/*
 * Builds, once when the class is initialized, an int table indexed by RoundingMode ordinal and
 * fills it from a second table of eight slots. The static initializer first calls
 * initSwitchValues, then sizes the lookup table to RoundingMode.values().length and copies one
 * slot per mode, in the order UNNECESSARY, DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP,
 * HALF_EVEN. Each copy sits in its own labeled block, so a mode missing at run time raises
 * NoSuchFieldError and skips only that entry. Any entry that is never written keeps the int
 * default of 0.
 */
package com.google.common.math;

import java.math.RoundingMode;

class BigIntegerMath$1 {
    /**
     * Source values, one slot per copy below; null until initSwitchValues runs, and only the
     * static initializer reads it.
     */
    private static int[] switchValues;
    /**
     * Package-visible and final, so other classes in com.google.common.math read it directly; its
     * length equals the number of RoundingMode constants.
     */
    static final int[] $SwitchMap$java$math$RoundingMode;

    static {
        // Must run first: the copies below index switchValues, and reading it while it is still
        // null would throw NullPointerException and fail class initialization.
        initSwitchValues();
        // Sized by the enum rather than by switchValues so that every ordinal is a valid index;
        // with the standard eight modes, both arrays have eight slots.
        $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];
        mapping: {
            unnecessary: {
                try {
                    // UNNECESSARY has ordinal 7, so slot 7 of the map receives switchValues[0].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = BigIntegerMath$1.switchValues[0];
                } catch (NoSuchFieldError ignored) {
                    // Leaves this mode's entry at 0 and moves on to the next labeled block instead
                    // of aborting the whole initializer.
                    break unnecessary;
                }
                "".length();
                // If this test holds, break mapping skips every later assignment, leaving DOWN
                // through HALF_EVEN at 0.
                if (" ".length() < ((0x18 ^ 6 ^ (0x4e ^ 0x47)) & (0x32 ^ 0x56 ^ (0x70 ^ 3) ^ -" ".length()))) {
                    break mapping;
                }
            }
            down: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = BigIntegerMath$1.switchValues[1];
                } catch (NoSuchFieldError ignored) {
                    break down;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            floor: {
                try {
                    // FLOOR has ordinal 3, so map[3] receives switchValues[2]; the map is not
                    // filled in enum order.
                    $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = BigIntegerMath$1.switchValues[2];
                } catch (NoSuchFieldError ignored) {
                    break floor;
                }
                "".length();
                if ("   ".length() == (138 + 128 - 226 + 114 ^ 50 + 104 - 121 + 125)) {
                    break mapping;
                }
            }
            up: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = BigIntegerMath$1.switchValues[3];
                } catch (NoSuchFieldError ignored) {
                    break up;
                }
                "".length();
                if (-" ".length() >= "   ".length()) {
                    break mapping;
                }
            }
            ceiling: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = BigIntegerMath$1.switchValues[4];
                } catch (NoSuchFieldError ignored) {
                    break ceiling;
                }
                "".length();
                if ("  ".length() == 0) {
                    break mapping;
                }
            }
            halfDown: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = BigIntegerMath$1.switchValues[5];
                } catch (NoSuchFieldError ignored) {
                    break halfDown;
                }
                "".length();
                if (((13 + 101 - 38 + 57 ^ 17 + 107 - 48 + 54)
                        & (20 + 87 - -19 + 33 ^ 0 + 144 - 103 + 111 ^ -" ".length())) != 0) {
                    break mapping;
                }
            }
            halfUp: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = BigIntegerMath$1.switchValues[6];
                } catch (NoSuchFieldError ignored) {
                    break halfUp;
                }
                "".length();
                if (((0xb9 ^ 0x97) & ~(0x34 ^ 0x1a)) != 0) {
                    break mapping;
                }
            }
            halfEven: {
                try {
                    // Final copy: HALF_EVEN, ordinal 6, takes the last slot, switchValues[7].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = BigIntegerMath$1.switchValues[7];
                } catch (NoSuchFieldError ignored) {
                    break halfEven;
                }
                "".length();
                if ("   ".length() < "   ".length()) {}
            }
        }
    }

    // Fills the case indexes 1..8 used by the switch map.
    private static void initSwitchValues() {
        // Eight slots, one for each copy in the static initializer; an index past 7 there would
        // throw ArrayIndexOutOfBoundsException.
        switchValues = new int[8];
        BigIntegerMath$1.switchValues[0] = " ".length();
        BigIntegerMath$1.switchValues[1] = "  ".length();
        BigIntegerMath$1.switchValues[2] = "   ".length();
        BigIntegerMath$1.switchValues[3] = (0xbd ^ 0x84 ^ (0x1e ^ 0x23));
        BigIntegerMath$1.switchValues[4] = (0xc3 ^ 0xc6);
        BigIntegerMath$1.switchValues[5] = (0x1a ^ 0x1c);
        BigIntegerMath$1.switchValues[6] = (0x19 ^ 0x62 ^ (0x1c ^ 0x60));
        BigIntegerMath$1.switchValues[7] = (0x4f ^ 0x47);
    }
}
