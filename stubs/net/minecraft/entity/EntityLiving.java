// Stand-in for the game's EntityLiving, with OptiFine's spawn biome and position.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityLiving extends Entity {
    public BiomeGenBase spawnBiome;
    public BlockPos spawnPosition;
}
