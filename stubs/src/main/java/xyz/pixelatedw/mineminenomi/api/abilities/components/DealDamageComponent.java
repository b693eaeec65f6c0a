// Stand-in for Mine Mine no Mi: DealDamageComponent, hurts a target with the ability's damage source.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;

public class DealDamageComponent extends AbilityComponent {
	public DealDamageComponent(IAbility ability) {
		super(ability, "deal_damage");
	}

	public AbilityDamageSource getDamageSource(LivingEntity entity) {
		return AbilityDamageSource.causeAbilityDamage(entity, ability);
	}

	public boolean hurtTarget(LivingEntity entity, LivingEntity target, float damage) {
		return target.func_70097_a(getDamageSource(entity), damage);
	}
}
