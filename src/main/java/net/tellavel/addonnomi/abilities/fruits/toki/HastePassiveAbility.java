/*
 * A passive ability whose during-passive event re-applies one effect at amplifier 1 with a 10-tick
 * duration, so the effect holds while the event keeps firing and lapses shortly after it stops.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

public class HastePassiveAbility extends PassiveAbility2 {

	public static final AbilityCore<HastePassiveAbility> INSTANCE = new AbilityCore.Builder<HastePassiveAbility>("Passive Haste", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, HastePassiveAbility::new)
			.addDescriptionLine("Speed up your arms to give you a passive haste boost!")
			.build();

	public HastePassiveAbility(AbilityCore<?> core) {
		super(core);

		// The handler is the only behaviour; no use event or component is added.
		addDuringPassiveEvent(this::duringPassiveEvent);
	}

	private void duringPassiveEvent(LivingEntity entity) {
		// The short duration depends on repeated calls; one call alone gives only 10 ticks.
		entity.func_195064_c(new EffectInstance(Effects.field_76422_e, 10, 1));
	}

}
