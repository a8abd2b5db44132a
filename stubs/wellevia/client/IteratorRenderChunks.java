// Stand-in for the shaders mod's IteratorRenderChunks: the frustum's render chunks in a w×h cross-section swept from one chunk position to another.
package wellevia.client;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class IteratorRenderChunks implements Iterator<RenderChunk> {
    private final ViewFrustum viewFrustum;
    private final IteratorAxis iteratorAxis;
    /** The swept axis (0 x, 1 y, 2 z); IteratorAxis walks it as its first axis, then the two others. */
    private final int axis;
    private RenderChunk next;

    public IteratorRenderChunks(ViewFrustum viewFrustum, BlockPos posStart, BlockPos posEnd, int width, int height) {
        this.viewFrustum = viewFrustum;
        int[] start = {posStart.getX(), posStart.getY(), posStart.getZ()};
        int[] end = {posEnd.getX(), posEnd.getY(), posEnd.getZ()};
        int axis = Math.abs(end[1] - start[1]) > Math.abs(end[0] - start[0]) ? 1 : 0;
        if (Math.abs(end[2] - start[2]) > Math.abs(end[axis] - start[axis])) {
            axis = 2;
        }
        if (end[axis] < start[axis]) {
            int[] swap = start;
            start = end;
            end = swap;
        }
        this.axis = axis;
        int a = (axis + 1) % 3;
        int b = (axis + 2) % 3;
        int steps = Math.max(end[axis] - start[axis], 1);
        int a0 = start[a] - width / 2;
        int b0 = start[b] - height / 2;
        this.iteratorAxis = new IteratorAxis(new BlockPos(start[axis], a0, b0), new BlockPos(end[axis] + 1, a0 + width, b0 + height),
                (double) (end[a] - start[a]) / steps, (double) (end[b] - start[b]) / steps);
        this.next = this.findNext();
    }

    private RenderChunk findNext() {
        while (this.iteratorAxis.hasNext()) {
            BlockPos pos = this.iteratorAxis.next();
            int[] chunk = new int[3];
            chunk[this.axis] = pos.getX();
            chunk[(this.axis + 1) % 3] = pos.getY();
            chunk[(this.axis + 2) % 3] = pos.getZ();
            RenderChunk renderChunk = this.viewFrustum.getRenderChunk(new BlockPos(chunk[0] << 4, chunk[1] << 4, chunk[2] << 4));
            if (renderChunk != null) {
                return renderChunk;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public RenderChunk next() {
        if (this.next == null) {
            throw new NoSuchElementException();
        }
        RenderChunk renderChunk = this.next;
        this.next = this.findNext();
        return renderChunk;
    }
}
