// Stand-in for OptiFine's BlockPosM: a block position whose coordinates can be changed.
package optifine;

import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;

public class BlockPosM extends BlockPos {
    private int mx;
    private int my;
    private int mz;

    public BlockPosM(int x, int y, int z) {
        super(x, y, z);
        this.mx = x;
        this.my = y;
        this.mz = z;
    }

    @Override
    public int getX() {
        return this.mx;
    }

    @Override
    public int getY() {
        return this.my;
    }

    @Override
    public int getZ() {
        return this.mz;
    }

    public void setXyz(double x, double y, double z) {
        this.mx = MathHelper.floor_double(x);
        this.my = MathHelper.floor_double(y);
        this.mz = MathHelper.floor_double(z);
    }
}
