// Stand-in for Minecraft 1.16.5: ItemTier, a vanilla tool grade (uses, attack damage bonus).
package net.minecraft.item;

public enum ItemTier implements IItemTier {
    IRON(250, 2.0F);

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
