// Stand-in for Minecraft 1.16.5: RayTraceResult, what a ray hit.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d hitVec;

    protected RayTraceResult(Vector3d hitVec) { this.hitVec = hitVec; }

    public abstract Type func_216346_c();

    public enum Type { MISS, BLOCK, ENTITY }
}
