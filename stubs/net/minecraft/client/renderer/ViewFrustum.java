// Stand-in for the game's ViewFrustum: the render chunks around the view, found by position.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class ViewFrustum {
    public RenderChunk[] renderChunks;

    public ViewFrustum(RenderChunk[] renderChunks) {
        this.renderChunks = renderChunks;
    }

    /** The render chunk that holds the given block position, or null outside the frustum. */
    public RenderChunk getRenderChunk(BlockPos pos) {
        for (RenderChunk chunk : this.renderChunks) {
            BlockPos origin = chunk.getPosition();
            if (origin.getX() == (pos.getX() & ~15) && origin.getY() == (pos.getY() & ~15)
                    && origin.getZ() == (pos.getZ() & ~15)) {
                return chunk;
            }
        }
        return null;
    }
}
