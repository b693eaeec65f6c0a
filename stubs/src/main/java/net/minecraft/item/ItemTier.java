// Stand-in for Minecraft 1.16.5: ItemTier, the vanilla tool grades (uses, attack damage bonus).
package net.minecraft.item;

public enum ItemTier implements IItemTier {
    WOOD(59, 0.0F), STONE(131, 1.0F), IRON(250, 2.0F), DIAMOND(1561, 3.0F), GOLD(32, 0.0F), NETHERITE(2031, 4.0F);

    private final int maxUses;
    private final float attackDamage;

    ItemTier(int maxUses, float attackDamage) {
        this.maxUses = maxUses;
        this.attackDamage = attackDamage;
    }

    @Override
    public int func_200926_a() { return maxUses; }

    @Override
    public float func_200929_c() { return attackDamage; }
}
