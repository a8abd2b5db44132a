// Stand-in for the game's RenderGlobal: only its per-chunk render information is used.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.EnumFacing;

/**
 * Stores only the chunk, facing and counter passed in.
 */
public class RenderGlobal {
    public static class ContainerLocalRenderInformation {
        public final RenderChunk renderChunk;
        public final EnumFacing facing;
        public final int counter;

        public ContainerLocalRenderInformation(RenderChunk renderChunkIn, EnumFacing facingIn, int counterIn) {
            this.renderChunk = renderChunkIn;
            this.facing = facingIn;
            this.counter = counterIn;
        }
    }
}
