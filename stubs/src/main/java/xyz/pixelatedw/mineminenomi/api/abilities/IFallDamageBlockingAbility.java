// Stand-in for Mine Mine no Mi: an ability that can spare its user the next fall.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.entity.LivingEntity;

public interface IFallDamageBlockingAbility {
	void resetFallDamage(LivingEntity entity);

	boolean hasFallDamage();
}
