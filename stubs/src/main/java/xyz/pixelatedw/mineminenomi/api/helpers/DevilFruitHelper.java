// Stand-in for Mine Mine no Mi: DevilFruitHelper, utilities for devil fruit users.
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class DevilFruitHelper {
	// how far the entity's feet are above the first non-air block under it (its own height if none within 256 blocks)
	public static double getDifferenceToFloor(Entity entity) {
		double y = entity.func_226278_cu_();
		int x = (int) Math.floor(entity.func_226277_ct_()), z = (int) Math.floor(entity.func_226281_cx_());
		for (int by = (int) Math.floor(y) - (y == Math.floor(y) ? 1 : 0), n = 0; n < 256; by--, n++)
			if (entity.field_70170_p.func_180495_p(new BlockPos(x, by, z)).func_177230_c() != Blocks.field_150350_a)
				return y - (by + 1);
		return y;
	}
}
