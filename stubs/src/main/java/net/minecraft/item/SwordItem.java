// Stand-in for Minecraft 1.16.5: SwordItem, a sword whose damage is its own plus its tier's.
package net.minecraft.item;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.func_200918_c(tier.func_200926_a()));
        this.attackDamage = attackDamage + tier.func_200929_c();
    }

    public float func_200894_d() { return attackDamage; }
}
