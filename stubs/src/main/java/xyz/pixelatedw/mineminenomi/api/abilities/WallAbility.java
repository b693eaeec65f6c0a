// Stand-in for Mine Mine no Mi: WallAbility, builds a wall of its block in front of its user.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;

public abstract class WallAbility extends Ability {
	private static final BlockProtectionRule DEFAULT_RULE = new BlockProtectionRule.Builder(AirBlockProtectionRule.INSTANCE).build();
	protected final ContinuousComponent continuousComponent = new ContinuousComponent(this, true);

	public WallAbility(AbilityCore<?> core) {
		super(core);
		continuousComponent.addStartEvent(this::buildWall);
		addComponents(continuousComponent);
		addUseEvent((entity, ability) -> continuousComponent.triggerContinuity(entity));
	}

	public abstract Block getWallBlock();

	public int getThickness() {
		return 1;
	}

	public int getHeight() {
		return 3;
	}

	public int getLength() {
		return 5;
	}

	public BlockProtectionRule getGriefingRule() {
		return DEFAULT_RULE;
	}

	public boolean stopAfterUse() {
		return false;
	}

	// the wall stands 2 blocks ahead, across the user's facing (nearest of the four directions),
	// from the user's feet up, centred on the user's line; only blocks the griefing rule allows are replaced
	private void buildWall(LivingEntity entity, IAbility ability) {
		World world = entity.field_70170_p;
		double yaw = Math.toRadians(entity.field_70177_z);
		double lx = -Math.sin(yaw), lz = Math.cos(yaw);
		int fx = 0, fz = 0;
		if (Math.abs(lx) > Math.abs(lz))
			fx = lx > 0 ? 1 : -1;
		else
			fz = lz > 0 ? 1 : -1;
		BlockPos feet = entity.func_233580_cy_();
		int half = getLength() / 2;
		for (int t = 0; t < getThickness(); t++)
			for (int h = 0; h < getHeight(); h++)
				for (int l = -half; l < getLength() - half; l++) {
					int ahead = 2 + t;
					BlockPos pos = new BlockPos(feet.func_177958_n() + fx * ahead + fz * l, feet.func_177956_o() + h, feet.func_177952_p() + fz * ahead + fx * l);
					if (getGriefingRule().check(world, pos, world.func_180495_p(pos)))
						world.func_175656_a(pos, getWallBlock().func_176223_P());
				}
		if (stopAfterUse())
			continuousComponent.stopContinuity(entity);
	}
}
