// Stand-in for Mine Mine no Mi: BlockProtectionRule, which blocks an ability may replace.
package xyz.pixelatedw.mineminenomi.api.protection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockProtectionRule {
	private final List<BlockProtectionRule> approved = new ArrayList<>();
	private boolean bypassGriefRule;

	protected BlockProtectionRule() {
	}

	// true if the block at pos (in state) may be replaced: one of the approved rules accepts it
	public boolean check(World world, BlockPos pos, BlockState state) {
		for (BlockProtectionRule rule : approved)
			if (rule.check(world, pos, state))
				return true;
		return false;
	}

	public static class Builder {
		private final BlockProtectionRule rule = new BlockProtectionRule();

		public Builder(BlockProtectionRule... approved) {
			rule.approved.addAll(Arrays.asList(approved));
		}

		public Builder setBypassGriefRule() {
			rule.bypassGriefRule = true;
			return this;
		}

		public BlockProtectionRule build() {
			return rule;
		}
	}
}
