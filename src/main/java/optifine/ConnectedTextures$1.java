/*
 * Builds a table that maps each EnumFacing constant's ordinal to a case number, for switch
 * statements on facings. The static initializer first fills indexTable, then copies one indexTable
 * entry per facing into $SwitchMap$net$minecraft$util$EnumFacing. A facing that is missing at run
 * time is skipped rather than failing class loading.
 */
package optifine;

import net.minecraft.util.EnumFacing;

class ConnectedTextures$1 {
    /**
     * Case numbers in facing order DOWN, UP, EAST, WEST, NORTH, SOUTH, read only during static
     * initialization.
     */
    private static int[] indexTable;
    /**
     * Indexed by ordinal; slots that are never assigned keep Java's default 0.
     */
    static final int[] $SwitchMap$net$minecraft$util$EnumFacing;
    
    static {
        // Must run first, because every assignment below reads indexTable and would otherwise hit
        // a null array.
        initIndexTable();
        // Sized from values() so that every ordinal present at run time has a slot, even if the
        // enum has more constants than the six handled here.
        $SwitchMap$net$minecraft$util$EnumFacing = new int[EnumFacing.values().length];
        mapping: {
            down: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.DOWN.ordinal()] = ConnectedTextures$1.indexTable[0];
                } catch (NoSuchFieldError ignored) {
                    break down;
                }
                "".length();
                if (" ".length() > (0x75 ^ 0x71)) {
                    break mapping;
                }
            }
            up: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.UP.ordinal()] = ConnectedTextures$1.indexTable[1];
                } catch (NoSuchFieldError ignored) {
                    break up;
                }
                "".length();
                if (((6 + 97 - -83 + 68 ^ 144 + 113 - 158 + 75) & (2 ^ 8 ^ (0xd ^ 0x57) ^ -" ".length())) != 0) {
                    break mapping;
                }
            }
            east: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.EAST.ordinal()] = ConnectedTextures$1.indexTable[2];
                } catch (NoSuchFieldError ignored) {
                    break east;
                }
                "".length();
                if (" ".length() >= "   ".length()) {
                    break mapping;
                }
            }
            west: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.WEST.ordinal()] = ConnectedTextures$1.indexTable[3];
                } catch (NoSuchFieldError ignored) {
                    break west;
                }
                "".length();
                if (-(0xae ^ 0xc1 ^ (0x18 ^ 0x73)) >= 0) {
                    break mapping;
                }
            }
            north: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.NORTH.ordinal()] = ConnectedTextures$1.indexTable[4];
                } catch (NoSuchFieldError ignored) {
                    break north;
                }
                "".length();
                if (" ".length() == 0) {
                    break mapping;
                }
            }
            south: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.SOUTH.ordinal()] = ConnectedTextures$1.indexTable[5];
                } catch (NoSuchFieldError ignored) {
                    break south;
                }
                "".length();
                if (-"   ".length() > 0) {}
            }
        }
    }
    
    private static void initIndexTable() {
        (ConnectedTextures$1.indexTable = new int[6])[0] = (0 ^ 1);
        ConnectedTextures$1.indexTable[1] = (0 ^ 2);
        ConnectedTextures$1.indexTable[2] = (0 ^ 3);
        ConnectedTextures$1.indexTable[3] = (47 ^ 47 ^ (0 ^ 4));
        ConnectedTextures$1.indexTable[4] = (16 ^ 16 ^ (0 ^ 5));
        ConnectedTextures$1.indexTable[5] = (0 ^ 6);
    }
}
