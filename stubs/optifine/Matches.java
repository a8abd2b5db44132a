// Stand-in for OptiFine's Matches: tests a value against an optional list of allowed values.
package optifine;

import net.minecraft.world.biome.BiomeGenBase;

public class Matches {
    /** True if biomes is null (any biome) or holds biome. */
    public static boolean biome(BiomeGenBase biome, BiomeGenBase[] biomes) {
        if (biomes == null) {
            return true;
        }
        for (BiomeGenBase b : biomes) {
            if (b == biome) {
                return true;
            }
        }
        return false;
    }
}
