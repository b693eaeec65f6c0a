// Stand-in for Mine Mine no Mi: ModEntityPredicates, which entities an ability treats as enemies.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class ModEntityPredicates {

	// not the entity itself, and not of its faction when both have one
	public static Predicate<Entity> getEnemyFactions(LivingEntity entity) {
		return target -> {
			if (target == entity || !(target instanceof LivingEntity))
				return false;
			ResourceLocation own = EntityStatsCapability.get(entity).getFaction();
			ResourceLocation other = EntityStatsCapability.get((LivingEntity) target).getFaction();
			return !(hasFaction(own) && hasFaction(other) && own.equals(other));
		};
	}

	private static boolean hasFaction(ResourceLocation faction) {
		return faction != null && !faction.func_110623_a().equals("empty");
	}
}
