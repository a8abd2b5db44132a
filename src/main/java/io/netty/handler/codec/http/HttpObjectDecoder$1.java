/*
 * Maps each HttpObjectDecoder.State constant's ordinal to an int case code, so a switch over the
 * state can branch on a plain int array lookup. The static initializer fills switchCodes first,
 * then copies one code into the map per listed constant, in the constants' listed order.
 */
package io.netty.handler.codec.http;

class HttpObjectDecoder$1 {
    /**
     * Indexed by State.ordinal(); a slot left unassigned stays 0, which matches no code stored
     * here.
     */
    static final int[] $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State;
    /**
     * Holds 11 codes, one per State constant written below, in the same order; only
     * initSwitchCodes writes it.
     */
    private static int[] switchCodes;

    static {
        // Must run before the map is filled, since every assignment below reads switchCodes and
        // would fail on a null array.
        initSwitchCodes();
        // Sized from values().length, so every constant the loaded enum has gets a slot, even one
        // not listed below.
        $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State = new int[HttpObjectDecoder.State.values().length];
        try {
            // Each assignment sits in its own try, so if one constant is absent from the loaded
            // enum, only that entry is skipped and the rest are still filled.
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.SKIP_CONTROL_CHARS.ordinal()] = switchCodes[0];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_INITIAL.ordinal()] = switchCodes[1];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_HEADER.ordinal()] = switchCodes[2];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_VARIABLE_LENGTH_CONTENT.ordinal()] = switchCodes[3];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_FIXED_LENGTH_CONTENT.ordinal()] = switchCodes[4];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_CHUNK_SIZE.ordinal()] = switchCodes[5];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_CHUNKED_CONTENT.ordinal()] = switchCodes[6];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_CHUNK_DELIMITER.ordinal()] = switchCodes[7];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.READ_CHUNK_FOOTER.ordinal()] = switchCodes[8];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.BAD_MESSAGE.ordinal()] = switchCodes[9];
        }
        catch (NoSuchFieldError ignored) {}
        try {
            // Last entry reads switchCodes[10], the highest index the 11-slot array allows.
            $SwitchMap$io$netty$handler$codec$http$HttpObjectDecoder$State[HttpObjectDecoder.State.UPGRADED.ordinal()] = switchCodes[10];
        }
        catch (NoSuchFieldError ignored) {}
    }
    
    /**
     * Fills index i with the code for the i-th constant listed in the static block.
     */
    private static void initSwitchCodes() {
        (switchCodes = new int[11])[0] = " ".length();
        switchCodes[1] = "  ".length();
        switchCodes[2] = "   ".length();
        switchCodes[3] = 0xA6 ^ 0xA2;
        switchCodes[4] = 0x6F ^ 0x6A;
        switchCodes[5] = 6;
        switchCodes[6] = 0x0 ^ 0x7;
        switchCodes[7] = 8;
        switchCodes[8] = 9;
        switchCodes[9] = 10;
        switchCodes[10] = 11;
    }
}
