package net.tellavel.addonnomi.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;

public class PlayerUtil {

    /*
     * Santoryu needs a sword in both hands and 3 swords in total in the inventory
     */
    public static boolean canUseSantoryu(PlayerEntity player) {
        if (!isSword(player.func_184614_ca()) || !isSword(player.func_184592_cb()))
            return false;
        int swords = 1; // the off hand's, the main hand is in the inventory
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (isSword(stack))
                swords++;
        return swords >= 3;
    }

    private static boolean isSword(ItemStack stack) {
        return stack.func_77973_b() instanceof SwordItem;
    }
}
