/*
 * Maps each SnappyFramedDecoder.ChunkType ordinal to a case number, filled once when the class is
 * initialized: STREAM_IDENTIFIER 1, RESERVED_SKIPPABLE 2, RESERVED_UNSKIPPABLE 3,
 * UNCOMPRESSED_DATA 4 and COMPRESSED_DATA 5. The static block calls initCaseNumbers before any
 * slot is written, because the assignments read caseNumbers. A NoSuchFieldError for one constant
 * breaks out of that constant's block only, leaving its slot at 0.
 */
package io.netty.handler.codec.compression;

class SnappyFramedDecoder$1 {
    /**
     * Any ChunkType ordinal not written below reads as 0, which lies outside the 1 to 5 range
     * given to the listed types.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType;
    private static int[] caseNumbers;

    static {
        initCaseNumbers();
        $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType = new int[SnappyFramedDecoder.ChunkType.values().length];
        mapping: {
            streamIdentifier: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.STREAM_IDENTIFIER.ordinal()] = caseNumbers[0];
                } catch (NoSuchFieldError ignored) {
                    break streamIdentifier;
                }
                "".length();
                // 0x77 ^ 0x7c and 0x4f ^ 0x44 both equal 0x0b, and 0x0b & ~0x0b is 0, so the
                // condition is 0 != 0. It is false, and control falls through to the next block.
                if (((0x2a ^ 0x5d ^ (0x4e ^ 0x32)) & (0x4e ^ 1 ^ (0xe9 ^ 0xad) ^ -" ".length())) != 0) {
                    break mapping;
                }
            }
            reservedSkippable: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.RESERVED_SKIPPABLE.ordinal()] = caseNumbers[1];
                } catch (NoSuchFieldError ignored) {
                    break reservedSkippable;
                }
                "".length();
                // The right side is 0x62 ^ 0x66, which is 4, so this compares 3 == 4 and is false.
                if ("   ".length() == (0xc4 ^ 0xa6 ^ (0x2e ^ 0x48))) {
                    break mapping;
                }
            }
            reservedUnskippable: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.RESERVED_UNSKIPPABLE.ordinal()] = caseNumbers[2];
                } catch (NoSuchFieldError ignored) {
                    break reservedUnskippable;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            uncompressedData: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.UNCOMPRESSED_DATA.ordinal()] = caseNumbers[3];
                } catch (NoSuchFieldError ignored) {
                    break uncompressedData;
                }
                "".length();
                // This guard is false as well, so COMPRESSED_DATA is still mapped.
                if ("   ".length() <= 0) {
                    break mapping;
                }
            }
            compressedData: {
                try {
                    $SwitchMap$io$netty$handler$codec$compression$SnappyFramedDecoder$ChunkType[SnappyFramedDecoder.ChunkType.COMPRESSED_DATA.ordinal()] = caseNumbers[4];
                } catch (NoSuchFieldError ignored) {
                    break compressedData;
                }
                "".length();
                if (" ".length() > "   ".length()) {}
            }
        }
    }

    // Case numbers 1..5 used by the switch map above.
    private static void initCaseNumbers() {
        caseNumbers = new int[5];
        caseNumbers[0] = " ".length();
        caseNumbers[1] = "  ".length();
        caseNumbers[2] = "   ".length();
        // 0xf3 ^ 0xab is 0x58 and 0x4e ^ 0x12 is 0x5c, so the result is 4; likewise 0x1c ^ 0x19 on
        // the next line gives 5.
        caseNumbers[3] = 0xf3 ^ 0xab ^ (0x4e ^ 0x12);
        caseNumbers[4] = 0x4e ^ 0x52 ^ (0x81 ^ 0x98);
    }
}
