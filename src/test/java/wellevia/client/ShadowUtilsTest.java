/*
 * Tests ShadowUtils.makeShadowChunkIterator on a 7x4x7 frustum of render chunks, with the player
 * at (8, 40, 8). At shadow distance 0 it must yield the whole frustum in order; at 40 it must
 * yield a 4x4 column of chunks, each exactly once. IteratorAxis is checked against the sliding 2x2
 * windows it should walk. Shaders.shadowRenderDistance is static, so the first test resets it to 0
 * at its end.
 */
package wellevia.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;

public class ShadowUtilsTest {
    private static List<RenderChunk> list(Iterator<RenderChunk> iterator) {
        List<RenderChunk> chunks = new ArrayList<RenderChunk>();
        iterator.forEachRemaining(chunks::add);
        return chunks;
    }

    /** At noon the sun is straight up: the shadow pass takes a 4x4-chunk column (radius 4 for 40 blocks) of the frustum. */
    @Test
    public void shadowChunksAreTheWholeFrustumOrTheColumnTowardTheSun() {
        // Chunk origins are multiples of 16, with x and z from -48 to 48 and y from 0 to 48: 7 * 4
        // * 7 = 196 chunks.
        List<RenderChunk> chunks = new ArrayList<RenderChunk>();
        for (int x = -3; x <= 3; ++x) {
            for (int y = 0; y <= 3; ++y) {
                for (int z = -3; z <= 3; ++z) {
                    chunks.add(new RenderChunk(new BlockPos(x * 16, y * 16, z * 16)));
                }
            }
        }
        ViewFrustum frustum = new ViewFrustum(chunks.toArray(new RenderChunk[chunks.size()]));
        WorldClient world = new WorldClient();
        world.setWorldTime(6000L);
        Entity player = new Entity();
        player.posX = 8.0;
        player.posY = 40.0;
        player.posZ = 8.0;

        Shaders.shadowRenderDistance = 0.0F;
        assertEquals(chunks, list(ShadowUtils.makeShadowChunkIterator(world, 0.0, player, 8, frustum)));

        Shaders.shadowRenderDistance = 40.0F;
        Set<BlockPos> expected = new HashSet<BlockPos>();
        // Expected chunk x and z run from -2 to 1 (origins -32 to 16) at every height: 4 * 4 * 4 =
        // 64 chunks.
        for (int x = -2; x <= 1; ++x) {
            for (int y = 0; y <= 3; ++y) {
                for (int z = -2; z <= 1; ++z) {
                    expected.add(new BlockPos(x * 16, y * 16, z * 16));
                }
            }
        }
        List<RenderChunk> column = list(ShadowUtils.makeShadowChunkIterator(world, 0.0, player, 8, frustum));
        Set<BlockPos> found = new HashSet<BlockPos>();
        for (RenderChunk chunk : column) {
            found.add(chunk.getPosition());
        }
        assertEquals(expected, found);
        // Equal sizes on top of equal sets show that no chunk is yielded twice.
        assertEquals(expected.size(), column.size());
        Shaders.shadowRenderDistance = 0.0F;
    }

    @Test
    public void iteratorAxisWalksTheBoxItIsGivenShiftingItsWindows() {
        // The test expects the upper corner to be exclusive: x runs from -2 to 1, and the first
        // window covers y 10-11 and z 20-21. Each x step slides the window by -0.5 in y and +0.5
        // in z, floored, giving y 10, 9 (9.5), 9, 8 (8.5) and z 20, 20 (20.5), 21, 21 (21.5).
        IteratorAxis iterator = new IteratorAxis(new BlockPos(-2, 10, 20), new BlockPos(2, 12, 22), -0.5, 0.5);
        List<BlockPos> walked = new ArrayList<BlockPos>();
        while (iterator.hasNext()) {
            BlockPos pos = iterator.next();
            // Each position is copied, which keeps the list correct even if next() reuses one
            // object.
            walked.add(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
        }
        List<BlockPos> expected = new ArrayList<BlockPos>();
        for (int[] window : new int[][] {{-2, 10, 20}, {-1, 9, 20}, {0, 9, 21}, {1, 8, 21}}) {
            for (int y = window[1]; y <= window[1] + 1; ++y) {
                for (int z = window[2]; z <= window[2] + 1; ++z) {
                    expected.add(new BlockPos(window[0], y, z));
                }
            }
        }
        assertEquals(expected, walked);
    }
}
