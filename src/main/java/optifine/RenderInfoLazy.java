/*
 * Pairs a render chunk with a RenderGlobal.ContainerLocalRenderInformation that is built only when
 * first asked for. setRenderChunk stores the chunk and drops any cached info, and getRenderInfo
 * then builds a new info from the current chunk, with null and 0 as its other arguments, and
 * reuses it until the chunk changes.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy {
    private RenderGlobal.ContainerLocalRenderInformation renderInfo;
    private static int[] constants;
    private RenderChunk renderChunk;

    static {
        initConstants();
    }

    // Changing the chunk drops the cached render info
    public void setRenderChunk(final RenderChunk renderChunk) {
        this.renderChunk = renderChunk;
        this.renderInfo = null;
    }

    public RenderChunk getRenderChunk() {
        return this.renderChunk;
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x9B ^ 0xAF) & ~(0x44 ^ 0x50) & " ".length() << " ".length() << " ".length() << " ".length();
    }

    /**
     * If this runs before any chunk is set, the info is built around a null chunk and stays cached
     * until setRenderChunk is called.
     */
    public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
        if (isNull(this.renderInfo)) {
            this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, constants[0]);
        }
        return this.renderInfo;
    }
}
