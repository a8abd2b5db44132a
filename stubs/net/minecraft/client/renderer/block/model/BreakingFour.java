// Stand-in for the game's BreakingFour: a quad drawn with the block-breaking texture.
package net.minecraft.client.renderer.block.model;

public class BreakingFour extends BakedQuad {
    public BreakingFour(BakedQuad quad) {
        super(quad.tintIndex, quad.face);
    }
}
