// Stand-in for Minecraft 1.16.5: Material, what a block is made of.
package net.minecraft.block.material;

/**
 * Bare markers here, unlike Minecraft's materials, which carry solidity, flammability and more.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151573_f = new Material();
    public static final Material field_151574_g = new Material();
    public static final Material field_151585_k = new Material();
}
