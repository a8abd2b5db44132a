/*
 * Builds, during class initialization, a table that maps each Snappy.State ordinal to a case
 * number: READY 1, READING_PREAMBLE 2, READING_TAG 3, READING_LITERAL 4 and READING_COPY 5.
 * initCaseNumbers has to run first because every assignment reads caseNumbers. Each mapping is
 * wrapped in its own labelled block, so a missing constant leaves only its own slot at 0.
 */
package io.netty.handler.codec.compression;

class Snappy$1 {
    static final int[] $SwitchMap$io$netty$handler$codec$compression$Snappy$State;
    private static int[] caseNumbers;

    static {
        initCaseNumbers();
        // Sizing the array from values().length makes every ordinal a valid index; states with no
        // block keep the default 0.
        $SwitchMap$io$netty$handler$codec$compression$Snappy$State = new int[Snappy.State.values().length];
        mapping: {
            ready: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READY.ordinal()] = caseNumbers[0];
                } catch (NoSuchFieldError ignored) {
                    break ready;
                }
                "".length();
                if ("   ".length() < 0) {
                    break mapping;
                }
            }
            readingPreamble: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_PREAMBLE.ordinal()] = caseNumbers[1];
                } catch (NoSuchFieldError ignored) {
                    break readingPreamble;
                }
                "".length();
                // 180 ^ 162 and 151 ^ 129 both give 22, and 22 & ~22 is 0, so the test is -1 == 0.
                // It is false, so control reaches the next block.
                if (-" ".length() == ((169 + 140 - 257 + 128 ^ 72 + 124 - 34 + 0)
                        & (59 + 39 - -46 + 7 ^ 84 + 44 - 99 + 100 ^ -" ".length()))) {
                    break mapping;
                }
            }
            readingTag: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_TAG.ordinal()] = caseNumbers[2];
                } catch (NoSuchFieldError ignored) {
                    break readingTag;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            readingLiteral: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_LITERAL.ordinal()] = caseNumbers[3];
                } catch (NoSuchFieldError ignored) {
                    break readingLiteral;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            readingCopy: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$Snappy$State[Snappy.State.READING_COPY.ordinal()] = caseNumbers[4];
                } catch (NoSuchFieldError ignored) {
                    break readingCopy;
                }
                "".length();
            }
        }
    }

    // Case numbers 1..5 used by the switch map above.
    private static void initCaseNumbers() {
        caseNumbers = new int[5];
        caseNumbers[0] = " ".length();
        caseNumbers[1] = "  ".length();
        caseNumbers[2] = "   ".length();
        // The sides are 127 and 0x7b (123), and 127 ^ 123 is 4. The next line gives 0xba ^ 0xbe =
        // 4, then 4 ^ 1 = 5.
        caseNumbers[3] = 42 + 113 - 139 + 111 ^ (0x20 ^ 0x5b);
        caseNumbers[4] = 0xba ^ 0xbe ^ " ".length();
    }
}
