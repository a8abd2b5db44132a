// Stand-in for the game's BakedQuad: one baked face of a model, with its tint and facing.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final int tintIndex;
    protected final EnumFacing face;

    public BakedQuad(int tintIndexIn, EnumFacing faceIn) {
        this.tintIndex = tintIndexIn;
        this.face = faceIn;
    }

    public int getTintIndex() {
        return this.tintIndex;
    }

    public EnumFacing getFace() {
        return this.face;
    }
}
