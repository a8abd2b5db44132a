/*
 * Fills, during class initialization, an int table indexed by RoundingMode ordinal with values
 * taken from an eight-slot helper array. initSwitchValues fills the helper first; the static block
 * then sizes the table to the number of enum constants and copies the slots in the order
 * UNNECESSARY, FLOOR, CEILING, DOWN, UP, HALF_EVEN, HALF_UP, HALF_DOWN. This order differs from
 * the sibling tables in the package, so the same helper slot lands on a different mode here. A
 * NoSuchFieldError for a mode skips only that mode's entry, which stays 0.
 */
package com.google.common.math;

import java.math.RoundingMode;

class DoubleMath$1 {
    /**
     * Read directly by package code; one entry per RoundingMode ordinal, and an entry is 0
     * wherever no copy ran.
     */
    static final int[] $SwitchMap$java$math$RoundingMode;
    /**
     * Filled by initSwitchValues and consumed only by the static block below.
     */
    private static int[] switchValues;

    static {
        // Order matters: switchValues is null until this returns, and every copy below
        // dereferences it.
        initSwitchValues();
        // Uses the enum's own length so that any ordinal indexes safely, even if the enum gained
        // constants.
        $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];
        mapping: {
            unnecessary: {
                try {
                    // UNNECESSARY, ordinal 7, takes switchValues[0], as in the other tables.
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = DoubleMath$1.switchValues[0];
                } catch (NoSuchFieldError ignored) {
                    // Skips only this entry; the labeled break continues with the FLOOR block.
                    break unnecessary;
                }
                "".length();
                // A true condition here would exit the whole mapping block, so all seven later
                // modes would keep 0.
                if ((0xf ^ 1 ^ (0x6c ^ 0x66)) <= " ".length()) {
                    break mapping;
                }
            }
            floor: {
                try {
                    // FLOOR, ordinal 3, takes switchValues[1] here, whereas the sibling tables
                    // give FLOOR slot 2.
                    $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = DoubleMath$1.switchValues[1];
                } catch (NoSuchFieldError ignored) {
                    break floor;
                }
                "".length();
                if ((0x1d ^ 0x6d ^ (0xcd ^ 0xb9)) == "  ".length()) {
                    break mapping;
                }
            }
            ceiling: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = DoubleMath$1.switchValues[2];
                } catch (NoSuchFieldError ignored) {
                    break ceiling;
                }
                "".length();
                if (((0x2e ^ 4) & ~(0x41 ^ 0x6b)) != 0) {
                    break mapping;
                }
            }
            down: {
                try {
                    // DOWN, ordinal 1, takes switchValues[3].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = DoubleMath$1.switchValues[3];
                } catch (NoSuchFieldError ignored) {
                    break down;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            up: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = DoubleMath$1.switchValues[4];
                } catch (NoSuchFieldError ignored) {
                    break up;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            halfEven: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = DoubleMath$1.switchValues[5];
                } catch (NoSuchFieldError ignored) {
                    break halfEven;
                }
                "".length();
                if ((0xf ^ 0xb) > (0x4b ^ 0x4f)) {
                    break mapping;
                }
            }
            halfUp: {
                try {
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = DoubleMath$1.switchValues[6];
                } catch (NoSuchFieldError ignored) {
                    break halfUp;
                }
                "".length();
                if (((0x5c ^ 0x52 ^ (0x6c ^ 0x45)) & (0x6c ^ 4 ^ (0xf3 ^ 0xbc) ^ -" ".length()))
                        != ((0x4b ^ 0x4f ^ (0x39 ^ 0x72)) & (0x38 ^ 0x3f ^ (0x72 ^ 0x3a) ^ -" ".length()))) {
                    break mapping;
                }
            }
            halfDown: {
                try {
                    // Last copy: HALF_DOWN, ordinal 5, receives switchValues[7].
                    $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = DoubleMath$1.switchValues[7];
                } catch (NoSuchFieldError ignored) {
                    break halfDown;
                }
                "".length();
                if ("   ".length() < 0) {}
            }
        }
    }

    // Fills the case indexes 1..8 used by the switch map.
    private static void initSwitchValues() {
        // Eight slots match the eight copies in the static block, indexes 0 through 7.
        switchValues = new int[8];
        DoubleMath$1.switchValues[0] = " ".length();
        DoubleMath$1.switchValues[1] = "  ".length();
        DoubleMath$1.switchValues[2] = "   ".length();
        DoubleMath$1.switchValues[3] = (0x77 ^ 0x73);
        DoubleMath$1.switchValues[4] = (0x36 ^ 0x33);
        DoubleMath$1.switchValues[5] = (0x4d ^ 0x4b);
        DoubleMath$1.switchValues[6] = (0xa6 ^ 0xa1);
        DoubleMath$1.switchValues[7] = (0xbd ^ 0xab ^ (0x34 ^ 0x2a));
    }
}
