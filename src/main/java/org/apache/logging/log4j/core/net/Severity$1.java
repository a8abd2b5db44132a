/*
 * Builds, once at class load, a table that turns each Level's ordinal into a case number from 1 to
 * 8. The static block fills indexValues first, then stores one of its numbers at each named
 * level's ordinal slot in the shared array, and any other slot stays 0.
 */
package org.apache.logging.log4j.core.net;

import org.apache.logging.log4j.Level;

// Maps Level ordinals to the case indices used by switches over Level in Severity.
class Severity$1
{
    /**
     * Indexed by Level.ordinal(). An entry of 0 matches no case label, so a switch using it goes
     * to its default.
     */
    static final int[] $SwitchMap$org$apache$logging$log4j$Level;
    /**
     * Holds the case numbers 1 through 8, in the order ALL, TRACE, DEBUG, INFO, WARN, ERROR,
     * FATAL, OFF.
     */
    private static int[] indexValues;
    
    static {
        // Must come first, because indexValues is null until this call and the assignments below
        // read it.
        initIndexValues();
        // Sized from the levels present at run time, so every ordinal has a slot.
        $SwitchMap$org$apache$logging$log4j$Level = new int[Level.values().length];
        done: {
            try {
                // ALL gets 1. If the constant is missing at run time, NoSuchFieldError is caught,
                // this slot stays 0, and the later levels are still filled.
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.ALL.ordinal()] = Severity$1.indexValues[0];
                "".length();
                // 174 < 162 is false, so the block is not left here.
                if (46 + 101 + 0 + 27 < 118 + 27 + 0 + 17) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.TRACE.ordinal()] = Severity$1.indexValues[1];
                "".length();
                if (" ".length() << " ".length() != " ".length() << " ".length()) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.DEBUG.ordinal()] = Severity$1.indexValues[2];
                "".length();
                if (true != true) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.INFO.ordinal()] = Severity$1.indexValues[3];
                "".length();
                // 0x27 & ~0x27 is 0, so this test is false too.
                if (((0xAC ^ 0x8B) & ~(0x45 ^ 0x62)) != 0x0) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.WARN.ordinal()] = Severity$1.indexValues[4];
                "".length();
                if (-" ".length() >= 0) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.ERROR.ordinal()] = Severity$1.indexValues[5];
                "".length();
                if ("   ".length() != "   ".length()) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.FATAL.ordinal()] = Severity$1.indexValues[6];
                "".length();
                // The left side is -43, which is below 3, so control goes on to OFF.
                if (-(0x52 ^ 0x12 ^ (0x1 ^ 0x6A)) >= "   ".length()) {
                    break done;
                }
            }
            catch (NoSuchFieldError ignored) {}
            try {
                Severity$1.$SwitchMap$org$apache$logging$log4j$Level[Level.OFF.ordinal()] = Severity$1.indexValues[7];
            }
            catch (NoSuchFieldError ignored) {}
        }
    }
    
    private static void initIndexValues() {
        (Severity$1.indexValues = new int[8])[0] = " ".length();
        Severity$1.indexValues[1] = "  ".length();
        Severity$1.indexValues[2] = "   ".length();
        Severity$1.indexValues[3] = "   ".length() + " ".length();
        Severity$1.indexValues[4] = "   ".length() + "  ".length();
        Severity$1.indexValues[5] = "   ".length() + "   ".length();
        Severity$1.indexValues[6] = "   ".length() + "   ".length() + " ".length();
        Severity$1.indexValues[7] = "   ".length() + "   ".length() + "  ".length();
    }
}
