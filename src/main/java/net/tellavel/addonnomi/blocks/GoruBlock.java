package net.tellavel.addonnomi.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

/*
 * The gold the Goru Goru no Mi builds its walls of
 */
public class GoruBlock extends Block {

    public GoruBlock() {
        super(AbstractBlock.Properties.func_200950_a(Blocks.field_150340_R));
    }
}
