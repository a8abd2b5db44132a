// Stand-in for the game's BlockStateBase with OptiFine's cached block id and metadata.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public abstract class BlockStateBase implements IBlockState {
    public int getBlockId() {
        return Block.getIdFromBlock(this.getBlock());
    }

    public int getMetadata() {
        return this.getBlock().getMetaFromState(this);
    }
}
