// Stand-in for Minecraft 1.16.5: Block, a kind of block with its default state.
package net.minecraft.block;

public class Block extends AbstractBlock {
    private final BlockState defaultState = new BlockState(this, 0);

    public Block(AbstractBlock.Properties properties) { super(properties); }

    public final BlockState func_176223_P() { return defaultState; }
}
