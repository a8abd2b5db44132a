// Stand-in for the game's Block: a block type with its numeric id.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final int blockId;

    public Block(int blockId) {
        this.blockId = blockId;
    }

    public static int getIdFromBlock(Block blockIn) {
        return blockIn == null ? 0 : blockIn.blockId;
    }

    /** A block without properties has metadata 0, as in the game. */
    public int getMetaFromState(IBlockState state) {
        return 0;
    }
}
