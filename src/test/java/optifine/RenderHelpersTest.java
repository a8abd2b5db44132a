/*
 * Checks three rendering helpers: the quads baked by BlockModelUtils.makeModelCube, RenderEnv's
 * per-thread reuse, and RenderInfoLazy's cached render info. state wraps a Block in an anonymous
 * BlockStateBase that overrides only getBlock, which is all RenderEnv needs here to report the
 * block id.
 */
package optifine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class RenderHelpersTest {
    private static IBlockState state(final Block block) {
        return new BlockStateBase() {
            @Override
            public Block getBlock() {
                return block;
            }
        };
    }

    @Test
    public void makeModelCubeBakesOneQuadPerFace() {
        IBakedModel model = BlockModelUtils.makeModelCube("stone", 2);
        // The cube has no general quads, and each of the six faces has exactly one quad facing
        // that way with tint index 2.
        assertTrue(model.getGeneralQuads().isEmpty());
        assertTrue(model.isAmbientOcclusion());
        assertTrue(model.isGui3d());
        for (EnumFacing facing : EnumFacing.values()) {
            List<BakedQuad> quads = model.getFaceQuads(facing);
            assertEquals(1, quads.size());
            assertSame(facing, quads.get(0).getFace());
            assertEquals(2, quads.get(0).getTintIndex());
        }
    }

    @Test
    public void renderEnvIsOneScratchStatePerThreadResetForEachBlock() throws Exception {
        BlockPos pos = new BlockPos(1, 2, 3);
        IBlockState stone = state(new Block(1));
        // The first argument may be null; the block id comes from the state's block.
        RenderEnv env = RenderEnv.getInstance(null, stone, pos);
        assertEquals(1, env.getBlockId());
        // Asking about a BreakingFour quad marks the environment as drawing the breaking
        // animation.
        assertTrue(env.isBreakingAnimation(new BreakingFour(new BakedQuad(0, EnumFacing.UP))));

        // A second call on the same thread returns the same object, reset for the new block: the
        // id becomes 3 and the breaking flag clears.
        assertSame(env, RenderEnv.getInstance(null, state(new Block(3)), pos));
        assertEquals(3, env.getBlockId());
        assertFalse(env.isBreakingAnimation());

        final RenderEnv[] other = new RenderEnv[1];
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals; join makes the other thread's write visible here.
        Thread thread = new Thread(() -> other[0] = RenderEnv.getInstance(null, stone, pos));
        thread.start();
        thread.join();
        // Another thread gets its own instance.
        assertNotSame(env, other[0]);
    }

    @Test
    public void renderInfoLazyBuildsOncePerChunk() {
        RenderChunk first = new RenderChunk(new BlockPos(0, 0, 0));
        RenderChunk second = new RenderChunk(new BlockPos(16, 0, 0));
        RenderInfoLazy lazy = new RenderInfoLazy();
        // The first getRenderInfo builds info for the current chunk with no facing and a zero
        // counter; later calls return that same object.
        lazy.setRenderChunk(first);
        RenderGlobal.ContainerLocalRenderInformation info = lazy.getRenderInfo();
        assertSame(first, info.renderChunk);
        assertNull(info.facing);
        assertEquals(0, info.counter);
        assertSame(info, lazy.getRenderInfo());
        // After the chunk changes, the info returned points at the new chunk.
        lazy.setRenderChunk(second);
        assertSame(second, lazy.getRenderInfo().renderChunk);
    }
}
