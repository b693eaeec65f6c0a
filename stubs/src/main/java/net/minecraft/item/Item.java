// Stand-in for Minecraft 1.16.5: Item, a kind of item; food is eaten on use.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final int maxStackSize;
    private final int maxDamage;
    private final Food food;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
    }

    @Override
    public Item func_199767_j() { return this; }

    public int func_77612_l() { return maxDamage; }

    public boolean func_77645_m() { return maxDamage > 0; }

    public boolean func_219971_r() { return food != null; }

    // onItemRightClick: food starts being eaten, anything else passes
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // There is no hunger check or active hand here; vanilla fails when the player can't eat
        // and otherwise starts using the item.
        return func_219971_r() ? ActionResult.func_226249_b_(stack) : ActionResult.func_226250_c_(stack);
    }

    // onItemUseFinish: eaten food is one less
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Only the count drops here; vanilla also feeds the player and applies food effects.
        if (func_219971_r()) stack.func_190918_g(1);
        return stack;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Food food;

        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }
}
