/*
 * Holds the per-thread state for rendering one block: the world access, block state and position,
 * lazily cached block id, metadata and breaking-animation answer, and reusable buffers for quad
 * bounds, bound flags, the ambient-occlusion face, border flags and a mutable colorizer position.
 * getInstance keeps one instance per thread in a ThreadLocal and resets it for each block, so the
 * buffers are allocated once and then reused. The cached ints use -1 for "not computed" and are
 * filled from the current block state on first request. reset clears only those caches and the
 * bounds bit set, so the other buffers keep whatever the previous block left in them.
 */
package optifine;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockAccess;

public class RenderEnv {
    private BlockPosM colorizerBlockPosM;
    private BlockPos blockPos;
    private BitSet boundsFlags;
    private BlockModelRenderer.AmbientOcclusionFace aoFace;
    private GameSettings gameSettings;
    private boolean[] borderFlags;
    private int breakingAnimation;
    private float[] quadBounds;
    private int blockId;
    private int metadata;
    private IBlockAccess blockAccess;
    private static ThreadLocal threadLocalInstance;
    private static int[] constants;
    private IBlockState blockState;

    // constants[0] (-1) marks a cached value that has not been computed yet
    private static void initConstants() {
        constants = new int[6];
        constants[0] = -(0xA ^ 0xB);
        constants[1] = "  ".length();
        constants[2] = "   ".length();
        constants[3] = (0x6 ^ 0x7D) & ~(0x38 ^ 0x47);
        constants[4] = " ".length();
        constants[5] = " ".length() << "  ".length();
    }

    /**
     * Only reached from getInstance on a thread's first request; quadBounds gets two floats per
     * facing (6 × 2 = 12) and boundsFlags starts sized for three bits.
     */
    private RenderEnv(IBlockAccess blockAccess, IBlockState blockState, BlockPos blockPos) {
        this.blockId = constants[0];
        this.metadata = constants[0];
        this.breakingAnimation = constants[0];
        this.quadBounds = new float[EnumFacing.values().length * constants[1]];
        this.boundsFlags = new BitSet(constants[2]);
        this.aoFace = new BlockModelRenderer.AmbientOcclusionFace();
        this.colorizerBlockPosM = null;
        this.borderFlags = null;
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.gameSettings = Config.getGameSettings();
    }

    // One instance per thread, reset for every new block
    public static RenderEnv getInstance(IBlockAccess blockAccess, IBlockState blockState, BlockPos blockPos) {
        // The ThreadLocal is untyped, so the stored value is cast back; null means this thread has
        // not asked for an instance yet.
        final RenderEnv env = (RenderEnv) threadLocalInstance.get();
        if (isNull(env)) {
            final RenderEnv created = new RenderEnv(blockAccess, blockState, blockPos);
            threadLocalInstance.set(created);
            return created;
        }
        // The existing instance keeps its arrays, AO face and colorizer position; only the inputs
        // and the -1 caches are replaced.
        env.reset(blockAccess, blockState, blockPos);
        return env;
    }

    static {
        initConstants();
        RenderEnv.threadLocalInstance = new ThreadLocal();
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Created at 0,0,0 on first use and never reset afterwards, so its coordinates carry over from
     * the previous block on this thread.
     */
    public BlockPosM getColorizerBlockPosM() {
        if (isNull(this.colorizerBlockPosM)) {
            this.colorizerBlockPosM = new BlockPosM(constants[3], constants[3], constants[3]);
        }
        return this.colorizerBlockPosM;
    }

    /**
     * Computed once per block: a BlockStateBase supplies its id directly, while any other state
     * goes through Block.getIdFromBlock on its block; the value stays cached until reset writes -1
     * back.
     */
    public int getBlockId() {
        if (isNegative(this.blockId)) {
            if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
                final BlockStateBase stateBase = (BlockStateBase)this.blockState;
                this.blockId = stateBase.getBlockId();
                "".length();
                if ("  ".length() == 0) {
                    return " ".length() << " ".length() << " ".length() << -" ".length() ^ " ".length();
                }
            }
            else {
                this.blockId = Block.getIdFromBlock(this.blockState.getBlock());
            }
        }
        return this.blockId;
    }

    /**
     * Writing -1 back makes id, metadata and the breaking answer be recomputed for the new block,
     * and clearing boundsFlags drops every bit set for the previous block.
     */
    private void reset(final IBlockAccess blockAccess, final IBlockState blockState, final BlockPos blockPos) {
        this.blockAccess = blockAccess;
        this.blockState = blockState;
        this.blockPos = blockPos;
        this.blockId = constants[0];
        this.metadata = constants[0];
        this.breakingAnimation = constants[0];
        this.boundsFlags.clear();
    }

    /**
     * Reads only the cached answer and never inspects quads: true only when a quad overload
     * already stored 1. Example: straight after reset breakingAnimation is -1, which is not 1, so
     * breaking is 0 and the result is false.
     */
    public boolean isBreakingAnimation() {
        int breaking;
        if (isEqual(this.breakingAnimation, constants[4])) {
            breaking = constants[4];
            "".length();
            if (" ".length() <= 0) {
                return ((0x9 ^ 0x2F) & ~(0x97 ^ 0xB9) & 1 << "  ".length() << "  ".length() - -" ".length() - " ".length()) != 0x0;
            }
        }
        else {
            breaking = constants[3];
        }
        return (breaking & " ".length()) != 0x0;
    }

    public BlockModelRenderer.AmbientOcclusionFace getAoFace() {
        return this.aoFace;
    }

    /**
     * Four flags, allocated on first use and never cleared by reset, so callers see the previous
     * block's values until they overwrite them.
     */
    public boolean[] getBorderFlags() {
        if (isNull(this.borderFlags)) {
            this.borderFlags = new boolean[constants[5]];
        }
        return this.borderFlags;
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    /**
     * The first quad checked after reset decides: a BreakingFour stores 1, anything else stores 0,
     * and later calls return that stored answer whatever quad they pass. The final low-bit test
     * maps 1 to true and 0 to false.
     */
    public boolean isBreakingAnimation(final BakedQuad quad) {
        if (isNegative(this.breakingAnimation)) {
            if (isNonZero((quad instanceof BreakingFour) ? 1 : 0)) {
                this.breakingAnimation = constants[4];
                "".length();
                if (" ".length() != " ".length()) {
                    return ((0x87 ^ 0xA7 ^ 44 + 196 - 88 + 97) & (0x45 ^ 0x77 ^ 37 + 3 - -13 + 106 ^ " ".length() << "  ".length() << "  ".length() << "  ".length() - " ".length()) & " ".length() << " ".length() << " ".length() - " ".length()) != 0x0;
                }
            }
            else {
                this.breakingAnimation = constants[3];
            }
        }
        int breaking;
        if (isEqual(this.breakingAnimation, constants[4])) {
            breaking = constants[4];
            "".length();
            if (" ".length() << " ".length() << " ".length() - " ".length() == -" ".length()) {
                return ((0xA6 ^ 0x8F ^ (93 + 52 - -17 + 7 ^ 18 + 12 + 11 + 97)) & (0x7C ^ 0x2D ^ (0x64 ^ 0x3F) ^ -" ".length()) & " ".length() << " ".length() << " ".length() << " ".length() - " ".length()) != 0x0;
            }
        }
        else {
            breaking = constants[3];
        }
        return (breaking & " ".length()) != 0x0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * The live shared set is returned, so its bits last only until the next reset.
     */
    public BitSet getBoundsFlags() {
        return this.boundsFlags;
    }

    public IBlockState getBlockState() {
        return this.blockState;
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    public float[] getQuadBounds() {
        return this.quadBounds;
    }

    /**
     * Like the single-quad overload but tests only the list's first element; an empty list leaves
     * the cache at -1, giving false now and a fresh check on the next call.
     */
    public boolean isBreakingAnimation(final List quads) {
        if (isNegative(this.breakingAnimation) && isPositive(quads.size())) {
            if (isNonZero((quads.get(constants[3]) instanceof BreakingFour) ? 1 : 0)) {
                this.breakingAnimation = constants[4];
                "".length();
                if (-" ".length() == ((0x9C ^ 0xA4 ^ (0x9B ^ 0x90)) & (0x3 ^ 0x7 ^ (51 + 124 - 140 + 109 ^ 37 + 17 + 51 + 30) ^ -" ".length()))) {
                    return ((0xA6 ^ 0xBE) & ~(0x62 ^ 0x4A) & " ".length()) != 0x0;
                }
            }
            else {
                this.breakingAnimation = constants[3];
            }
        }
        int breaking;
        if (isEqual(this.breakingAnimation, constants[4])) {
            breaking = constants[4];
            "".length();
            if (-" ".length() > 0) {
                return ((67 + 116 - 73 + 33 ^ 99 + 104 - 51 + 4) & (0x59 ^ 0x15) & " ".length()) != 0x0;
            }
        }
        else {
            breaking = constants[3];
        }
        return (breaking & " ".length()) != 0x0;
    }

    /**
     * Cached the same way as getBlockId: a BlockStateBase gives its metadata directly, otherwise
     * the block converts the state with getMetaFromState.
     */
    public int getMetadata() {
        if (isNegative(this.metadata)) {
            if (isNonZero((this.blockState instanceof BlockStateBase) ? 1 : 0)) {
                final BlockStateBase stateBase = (BlockStateBase)this.blockState;
                this.metadata = stateBase.getMetadata();
                "".length();
                if (" ".length() != " ".length()) {
                    return " ".length() << " ".length() << " ".length() << " ".length() ^ " ".length() << " ".length() << " ".length() - -" ".length();
                }
            }
            else {
                this.metadata = this.blockState.getBlock().getMetaFromState(this.blockState);
            }
        }
        return this.metadata;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }
}
