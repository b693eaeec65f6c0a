// Stand-in for Mine Mine no Mi: the rule that lets abilities replace air only.
package xyz.pixelatedw.mineminenomi.api.protection.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;

public class AirBlockProtectionRule extends BlockProtectionRule {
	public static final AirBlockProtectionRule INSTANCE = new AirBlockProtectionRule();

	@Override
	public boolean check(World world, BlockPos pos, BlockState state) {
		return state.func_177230_c() == Blocks.field_150350_a;
	}
}
