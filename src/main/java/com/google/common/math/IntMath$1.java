/*
 * Sets up, once at class initialization, a per-RoundingMode int table for other classes in this
 * package to read. initSwitchValues must run first to fill an eight-slot helper array; the static
 * block then allocates the table with one entry per enum constant and, for each mode in the order
 * UNNECESSARY, DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP, HALF_EVEN, stores one helper slot at
 * that mode's ordinal. Each store is wrapped so that a NoSuchFieldError for an absent mode leaves
 * just that entry at 0 and the others are still written.
 */
package com.google.common.math;

import java.math.RoundingMode;

class IntMath$1 {
    /**
     * Holds eight values; set by initSwitchValues and read only by the copies in the static block.
     */
    private static int[] switchValues;
    /**
     * Indexed by RoundingMode.ordinal(); entries never assigned stay 0.
     */
    static final int[] $SwitchMap$java$math$RoundingMode;

    static {
        // Called before any copy because each copy reads switchValues, which starts out null.
        initSwitchValues();
        // With the standard eight modes this gives indexes 0 through 7, one per constant.
        $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];
        mapping: {
            unnecessary: {
                try {
                    // UNNECESSARY's ordinal is 7, so map[7] = switchValues[0].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = IntMath$1.switchValues[0];
                } catch (NoSuchFieldError ignored) {
                    // On NoSuchFieldError, exits just this labeled block so that DOWN and later
                    // modes are still mapped.
                    break unnecessary;
                }
                "".length();
                if (" ".length() < 0) {
                    break mapping;
                }
            }
            down: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = IntMath$1.switchValues[1];
                } catch (NoSuchFieldError ignored) {
                    break down;
                }
                "".length();
                // Should this comparison hold, control leaves the mapping block and FLOOR through
                // HALF_EVEN stay 0.
                if (((44 + 163 - 143 + 144 ^ 21 + 94 - 14 + 29)
                        & (131 + 124 - 238 + 183 ^ 50 + 63 - 14 + 55 ^ -" ".length())) != ((0x2d ^ 0x4c ^ (0xe0 ^ 0xb4))
                        & (197 + 102 - 128 + 76 ^ 176 + 171 - 180 + 27 ^ -" ".length()))) {
                    break mapping;
                }
            }
            floor: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = IntMath$1.switchValues[2];
                } catch (NoSuchFieldError ignored) {
                    break floor;
                }
                "".length();
                if ("   ".length() <= ((155 + 15 - -14 + 24 ^ 102 + 140 - 221 + 132)
                        & (0xcb ^ 0xb7 ^ (0xa0 ^ 0x95) ^ -" ".length()))) {
                    break mapping;
                }
            }
            up: {
                // UP, ordinal 0, receives switchValues[3], so the first map entry is filled by the
                // fourth helper slot.
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = IntMath$1.switchValues[3];
                } catch (NoSuchFieldError ignored) {
                    break up;
                }
                "".length();
                if (((0x67 ^ 0x52) & ~(0x1b ^ 0x2e)) != 0) {
                    break mapping;
                }
            }
            ceiling: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = IntMath$1.switchValues[4];
                } catch (NoSuchFieldError ignored) {
                    break ceiling;
                }
                "".length();
                if ((0x19 ^ 0x1c) <= 0) {
                    break mapping;
                }
            }
            halfDown: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = IntMath$1.switchValues[5];
                } catch (NoSuchFieldError ignored) {
                    break halfDown;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            halfUp: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = IntMath$1.switchValues[6];
                } catch (NoSuchFieldError ignored) {
                    break halfUp;
                }
                "".length();
                if ("   ".length() <= 0) {
                    break mapping;
                }
            }
            halfEven: {
                try {
                    // HALF_EVEN, ordinal 6, takes the final slot, switchValues[7].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = IntMath$1.switchValues[7];
                } catch (NoSuchFieldError ignored) {
                    break halfEven;
                }
                "".length();
                if (" ".length() < 0) {}
            }
        }
    }

    // Fills the case indexes 1..8 used by the switch map.
    private static void initSwitchValues() {
        // One slot for each of the eight copies; the static block reads indexes 0 through 7 only.
        switchValues = new int[8];
        IntMath$1.switchValues[0] = " ".length();
        IntMath$1.switchValues[1] = "  ".length();
        IntMath$1.switchValues[2] = "   ".length();
        IntMath$1.switchValues[3] = (0x2f ^ 0x6c ^ (0xd1 ^ 0x96));
        IntMath$1.switchValues[4] = (0x66 ^ 0x63);
        IntMath$1.switchValues[5] = (164 + 177 - 178 + 24 ^ 36 + 86 - 37 + 104);
        IntMath$1.switchValues[6] = (0xc7 ^ 0xc0);
        IntMath$1.switchValues[7] = (0x1d ^ 0x15);
    }
}
