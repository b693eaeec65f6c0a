// Stand-in for Minecraft 1.16.5: EntityRayTraceResult, a ray that hit an entity.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        super(entity.func_213303_ch());
        this.entity = entity;
    }

    @Override
    public Type func_216346_c() { return Type.ENTITY; }
}
