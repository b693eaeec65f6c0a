package net.tellavel.addonnomi.items;

import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.tellavel.addonnomi.init.AddonAbilities;

/*
 * A devil fruit box: used, it gives one of the addon's fruits (dropped at the player's feet when the inventory is full) and is used up
 */
public class CustomDFBoxItem extends Item {

    private static final Random RANDOM = new Random();

    public CustomDFBoxItem() {
        super(new Item.Properties().func_200917_a(16));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack box = player.func_184586_b(hand);
        // Only the server makes the fruit. The stack below shrinks on both sides.
        if (!world.field_72995_K) {
            // The pick is uniform over FRUITS. An empty array would make nextInt(0) throw.
            ItemStack fruit = new ItemStack(AddonAbilities.FRUITS[RANDOM.nextInt(AddonAbilities.FRUITS.length)]);
            // When the fruit does not fit in the inventory, it is dropped instead.
            if (!player.field_71071_by.func_70441_a(fruit))
                player.func_71019_a(fruit, false);
        }
        box.func_190918_g(1);
        return ActionResult.func_226248_a_(box);
    }
}
