// Stand-in for Minecraft 1.16.5: Blocks, the vanilla blocks the code uses (distinct objects).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block field_150350_a = make("air", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a)));
    public static final Block field_150348_b = make("stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    /**
     * Only a material is set here; vanilla gold_block also has hardness, blast resistance and a
     * metal sound.
     */
    public static final Block field_150340_R = make("gold_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)));
    public static final Block field_196718_eZ = make("anvil", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151574_g)));
    public static final CropsBlock field_150464_aj = make("wheat", new CropsBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)));

    private static <T extends Block> T make(String name, T block) {
        block.setRegistryName(new ResourceLocation("minecraft", name));
        return block;
    }
}
