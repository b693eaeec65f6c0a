/*
 * Registers the Goru block through WyRegistry and holds its handle in GORU.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.tellavel.addonnomi.blocks.GoruBlock;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonBlocks {
    public static final RegistryObject<Block> GORU = WyRegistry.registerBlock("Goru", GoruBlock::new);

    /**
     * Calling this empty method loads the class, so GORU is initialized.
     */
    public static void register() {
    }
}
