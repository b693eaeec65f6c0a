// Stand-in for Minecraft 1.16.5: IItemTier, the material grade of tools and swords.
package net.minecraft.item;

public interface IItemTier {
    int func_200926_a();

    float func_200929_c();
}
