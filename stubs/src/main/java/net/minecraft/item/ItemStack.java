// Stand-in for Minecraft 1.16.5: ItemStack, a count of an item with its damage.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190918_g(int n) { count -= n; }

    public boolean func_222117_E() { return func_77973_b().func_219971_r(); }

    public int func_77958_k() { return func_77973_b().func_77612_l(); }

    public boolean func_77984_f() { return !func_190926_b() && func_77973_b().func_77645_m(); }

    public int func_77952_i() { return damage; }

    public void func_196085_b(int damage) { this.damage = Math.max(0, damage); }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    // damageItem: wears a damageable stack; when worn out it breaks (onBroken, then one less)
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        // Creative players and Unbreaking are not considered here; vanilla leaves creative
        // players' items intact, and Unbreaking can cancel points of damage.
        if (entity.field_70170_p.field_72995_K || !func_77984_f()) return;
        func_196085_b(damage + amount);
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }
}
