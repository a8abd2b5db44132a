// Stand-in for the game's BiomeGenBase: a biome with its id and name.
package net.minecraft.world.biome;

public class BiomeGenBase {
    public final int biomeID;
    public String biomeName;

    public BiomeGenBase(int id, String name) {
        this.biomeID = id;
        this.biomeName = name;
    }
}
