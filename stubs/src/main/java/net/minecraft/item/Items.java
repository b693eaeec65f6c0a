// Stand-in for Minecraft 1.16.5: Items, the vanilla items the code uses (distinct objects).
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

/**
 * These items get only registry names, with no registration or item group as in Minecraft.
 */
public class Items {
    public static final Item field_190931_a = make("air", new Item(new Item.Properties()));
    public static final Item field_151040_l = make("iron_sword", new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties()));
    public static final Item field_151025_P = make("bread", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(5).func_221454_a(0.6F).func_221453_d())));

    private static Item make(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        return item;
    }
}
