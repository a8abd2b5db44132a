/*
 * Fills, once at class initialization, a table from ZlibWrapper ordinal to case number: GZIP maps
 * to 1 and ZLIB to 2, while NONE, ZLIB_OR_NONE and any other wrapper keep 0. initCaseNumbers runs
 * first because both assignments read caseNumbers.
 */
package io.netty.handler.codec.compression;

class JdkZlibEncoder$4 {
    static final int[] $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper;
    private static int[] caseNumbers;

    static {
        initCaseNumbers();
        $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper = new int[ZlibWrapper.values().length];
        mapping: {
            gzip: {
                try {
                    // A NoSuchFieldError for a missing constant skips only this slot. The guard
                    // after it is false (1 < 0), so the ZLIB block still runs.
                    $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.GZIP.ordinal()] = JdkZlibEncoder$4.caseNumbers[0];
                } catch (NoSuchFieldError ignored) {
                    break gzip;
                }
                "".length();
                if (" ".length() < 0) {
                    break mapping;
                }
            }
            zlib: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$ZlibWrapper[ZlibWrapper.ZLIB.ordinal()] = JdkZlibEncoder$4.caseNumbers[1];
                } catch (NoSuchFieldError ignored) {
                    break zlib;
                }
                "".length();
                if (-"   ".length() >= 0) {}
            }
        }
    }

    // Case numbers 1..2 used by the switch map above.
    private static void initCaseNumbers() {
        caseNumbers = new int[2];
        caseNumbers[0] = " ".length();
        caseNumbers[1] = "  ".length();
    }
}
