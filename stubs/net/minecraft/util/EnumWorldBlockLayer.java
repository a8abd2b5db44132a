// Stand-in for the game's EnumWorldBlockLayer: the block render layers.
package net.minecraft.util;

public enum EnumWorldBlockLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT;
}
