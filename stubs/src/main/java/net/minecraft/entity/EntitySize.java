// Stand-in for Minecraft 1.16.5: EntitySize, the width and height of an entity.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;

    public EntitySize(float width, float height) {
        this.field_220315_a = width;
        this.field_220316_b = height;
    }

    // flexible
    public static EntitySize func_220311_c(float width, float height) { return new EntitySize(width, height); }

    // the box of this size standing at x, y, z
    public AxisAlignedBB func_242285_a(double x, double y, double z) {
        double w = field_220315_a / 2.0F;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + field_220316_b, z + w);
    }
}
