/*
 * Builds two lookup tables, filled once during class initialization, that turn an enum constant's
 * ordinal into a small positive case number. One table covers JdkZlibDecoder.GzipState, with
 * numbers 1 to 8, and the other covers ZlibWrapper, with numbers 1 to 4. Both tables read their
 * numbers from the shared caseNumbers array, so initCaseNumbers must run before any slot is
 * written. Each constant is mapped in its own labelled block, so a failure on one constant leaves
 * only that slot at 0.
 */
package io.netty.handler.codec.compression;

class JdkZlibDecoder$1 {
    /**
     * Indexed by GzipState ordinal. FOOTER_START through HEADER_END get 1 through 8, in the order
     * of the blocks below, and any slot that no block writes keeps the int default of 0.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState;
    /**
     * Null until initCaseNumbers fills it; both tables read from it.
     */
    private static int[] caseNumbers;
    /**
     * Indexed by ZlibWrapper ordinal: GZIP gets 1, NONE 2, ZLIB 3 and ZLIB_OR_NONE 4, taken from
     * the first four caseNumbers entries.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;

    static {
        // Must come first, because every assignment below reads caseNumbers, which would otherwise
        // still be null and throw a NullPointerException during class initialization.
        initCaseNumbers();
        $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState = new int[JdkZlibDecoder.GzipState.values().length];
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        mapping: {
            footerStart: {
                try {
                    // If the GzipState loaded at run time lacks this constant, NoSuchFieldError
                    // leaves the slot at 0. The break leaves only this constant's block, so the
                    // next mapping still runs.
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FOOTER_START.ordinal()] = caseNumbers[0];
                } catch (NoSuchFieldError ignored) {
                    break footerStart;
                }
                "".length();
                // This guard is false (-2 > 0), as is each later guard, so control reaches every
                // block in turn.
                if (-"  ".length() > 0) {
                    break mapping;
                }
            }
            headerStart: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_START.ordinal()] = caseNumbers[1];
                } catch (NoSuchFieldError ignored) {
                    break headerStart;
                }
                "".length();
                if ("  ".length() != "  ".length()) {
                    break mapping;
                }
            }
            flgRead: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.FLG_READ.ordinal()] = caseNumbers[2];
                } catch (NoSuchFieldError ignored) {
                    break flgRead;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            xlenRead: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.XLEN_READ.ordinal()] = caseNumbers[3];
                } catch (NoSuchFieldError ignored) {
                    break xlenRead;
                }
                "".length();
                // 0xe9 ^ 0xc5 and 0x25 ^ 9 both give 0x2c, and 0x2c & ~0x2c is 0, so the test is 0
                // > 1 and is false.
                if (((0xe9 ^ 0xc5) & ~(0x25 ^ 9)) > " ".length()) {
                    break mapping;
                }
            }
            skipFname: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_FNAME.ordinal()] = caseNumbers[4];
                } catch (NoSuchFieldError ignored) {
                    break skipFname;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            skipComment: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.SKIP_COMMENT.ordinal()] = caseNumbers[5];
                } catch (NoSuchFieldError ignored) {
                    break skipComment;
                }
                "".length();
                if ((0x9d ^ 0x99) != (0x6c ^ 0x68)) {
                    break mapping;
                }
            }
            processFhcrc: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.PROCESS_FHCRC.ordinal()] = caseNumbers[6];
                } catch (NoSuchFieldError ignored) {
                    break processFhcrc;
                }
                "".length();
                // 0x13 ^ 0x51 is 0x42 and 0x4e ^ 8 is 0x46, so the left side is 4 and the
                // condition is false.
                if ((0x13 ^ 0x51 ^ (0x4e ^ 8)) < 0) {
                    break mapping;
                }
            }
            headerEnd: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$JdkZlibDecoder$GzipState[JdkZlibDecoder.GzipState.HEADER_END.ordinal()] = caseNumbers[7];
                } catch (NoSuchFieldError ignored) {
                    break headerEnd;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            gzip: {
                try {
                    // The ZlibWrapper table starts again at caseNumbers[0], so GZIP gets 1 just as
                    // FOOTER_START does, in a separate array.
                    $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = caseNumbers[0];
                } catch (NoSuchFieldError ignored) {
                    break gzip;
                }
                "".length();
                if (-"  ".length() > 0) {
                    break mapping;
                }
            }
            none: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.NONE.ordinal()] = caseNumbers[1];
                } catch (NoSuchFieldError ignored) {
                    break none;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            zlib: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = caseNumbers[2];
                } catch (NoSuchFieldError ignored) {
                    break zlib;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            zlibOrNone: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB_OR_NONE.ordinal()] = caseNumbers[3];
                } catch (NoSuchFieldError ignored) {
                    break zlibOrNone;
                }
                "".length();
            }
        }
    }

    // Case numbers 1..8 used by the switch maps above.
    private static void initCaseNumbers() {
        caseNumbers = new int[8];
        caseNumbers[0] = " ".length();
        caseNumbers[1] = "  ".length();
        caseNumbers[2] = "   ".length();
        // 6 ^ 2 is 4, and 0x7d ^ 0x78 on the next line is 5.
        caseNumbers[3] = 6 ^ 2;
        caseNumbers[4] = 0x7d ^ 0x78;
        // Addition and subtraction bind tighter than ^, so the sides are 137 and 143, and 137 ^
        // 143 is 6.
        caseNumbers[5] = 15 + 4 - -61 + 57 ^ 36 + 80 - 102 + 129;
        caseNumbers[6] = 0x1b ^ 0x1c;
        // The sides are 188 and 180, and 188 ^ 180 is 8, the last GzipState case number.
        caseNumbers[7] = 107 + 170 - 114 + 25 ^ 77 + 131 - 154 + 126;
    }
}
