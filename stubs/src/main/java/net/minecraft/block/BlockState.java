// Stand-in for Minecraft 1.16.5: BlockState, one state of a block (one object per state, so states compare by identity).
package net.minecraft.block;

public class BlockState {
    private final Block block;
    final int age;

    BlockState(Block block, int age) {
        this.block = block;
        this.age = age;
    }

    public Block func_177230_c() { return block; }
}
