// Stand-in for Mine Mine no Mi: HakiHelper, the haki checks (overuse, infusion).
package xyz.pixelatedw.mineminenomi.api.helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class HakiHelper {
	public static final String OVERUSE_MESSAGE = "Your haki is overused, you need to rest!";

	// haki cannot be used while overused
	public static AbilityUseResult canEnableHaki(LivingEntity entity, IAbility ability) {
		IEntityStats stats = EntityStatsCapability.get(entity);
		if (stats.getHakiOveruse() >= stats.getMaxHakiOveruse())
			return AbilityUseResult.fail(new StringTextComponent(OVERUSE_MESSAGE));
		return AbilityUseResult.success();
	}

	// true (with a message) if the entity is already at its maximum overuse; else the use adds its overuse
	public static boolean checkForHakiOveruse(LivingEntity entity, int overuse) {
		IEntityStats stats = EntityStatsCapability.get(entity);
		if (stats.getHakiOveruse() >= stats.getMaxHakiOveruse()) {
			entity.func_145747_a(new StringTextComponent(OVERUSE_MESSAGE), entity.func_110124_au());
			return true;
		}
		stats.setHakiOveruse(stats.getHakiOveruse() + overuse);
		return false;
	}

	// Hao infusion is active while the entity's Haoshoku Haki Infusion is on
	public static boolean hasInfusionActive(LivingEntity entity) {
		HaoshokuHakiInfusionAbility infusion = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
		return infusion != null && infusion.isActive();
	}
}
