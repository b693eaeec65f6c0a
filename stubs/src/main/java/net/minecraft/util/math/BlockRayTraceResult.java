// Stand-in for Minecraft 1.16.5: BlockRayTraceResult, a ray that hit (or missed) a block.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final BlockPos pos;
    private final boolean miss;

    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) { this(false, hitVec, face, pos, inside); }

    /**
     * Face and inside are dropped here; Minecraft keeps and returns both.
     */
    private BlockRayTraceResult(boolean miss, Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        super(hitVec);
        this.miss = miss;
        this.pos = pos;
    }

    // createMiss
    public static BlockRayTraceResult func_216352_a(Vector3d hitVec, Direction face, BlockPos pos) {
        return new BlockRayTraceResult(true, hitVec, face, pos, false);
    }

    public BlockPos func_216350_a() { return pos; }

    @Override
    public Type func_216346_c() { return miss ? Type.MISS : Type.BLOCK; }
}
