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
 * A devil fruit box: used, it gives one of the addon's fruits and is used up
 */
public class CustomDFBoxItem extends Item {

    private static final Random RANDOM = new Random();

    public CustomDFBoxItem() {
        super(new Item.Properties().func_200917_a(16));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack box = player.func_184586_b(hand);
        player.field_71071_by.func_70441_a(new ItemStack(AddonAbilities.FRUITS[RANDOM.nextInt(AddonAbilities.FRUITS.length)]));
        box.func_190918_g(1);
        return ActionResult.func_226248_a_(box);
    }
}
