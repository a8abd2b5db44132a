// Stand-in for the game's IBlockAccess: a readable view of the world's blocks.
package net.minecraft.world;

public interface IBlockAccess {
}
