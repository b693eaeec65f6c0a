// Stand-in for Minecraft 1.16.5: CropsBlock, a crop growing through ages 0 to 7.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class CropsBlock extends Block {
    private final BlockState[] ages = new BlockState[8];

    public CropsBlock(AbstractBlock.Properties properties) {
        super(properties);
        ages[0] = func_176223_P();
        for (int i = 1; i < ages.length; i++) ages[i] = new BlockState(this, i);
    }

    public int func_185526_g() { return 7; }

    public int func_185527_x(BlockState state) { return state.age; }

    public BlockState func_185528_e(int age) { return ages[age]; }

    // grow (bone meal): 2 to 5 ages more, at most the last
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        int age = Math.min(func_185527_x(state) + 2 + rand.nextInt(4), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }
}
