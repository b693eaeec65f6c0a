// Stand-in for Minecraft 1.16.5: AbstractBlock, the base of blocks with their properties.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    public AbstractBlock(Properties properties) { this.properties = properties; }

    public static class Properties {
        private final Material material;

        private Properties(Material material) { this.material = material; }

        // create
        public static Properties func_200945_a(Material material) { return new Properties(material); }

        // from: a copy of the block's properties
        public static Properties func_200950_a(AbstractBlock block) { return new Properties(block.properties.material); }
    }
}
