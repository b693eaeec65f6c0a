/*
 * A hidden ability that grants effect immunities. It adds the standard logia immunities and three
 * mod effects, and hands them to EffectImmunityAbility, which applies them.
 */
package net.tellavel.addonnomi.abilities.numa;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NumaImmunityAbility extends EffectImmunityAbility
{
	public static final AbilityCore<NumaImmunityAbility> INSTANCE = new AbilityCore.Builder<>("Numa Immunities", AbilityCategory.DEVIL_FRUITS, NumaImmunityAbility::new)
	        .setHidden()
	        .build();

	/**
	 * Static, so every instance shares one immunity set that is built once when the class loads.
	 */
	private static final ImmunityInfo IMMUNITY_INFO = new EffectImmunityAbility.ImmunityInfo()
			.addLogiaImmunities()
			.addImmunityEffects(ModEffects.STICKY, ModEffects.DEHYDRATION, ModEffects.MOVEMENT_BLOCKED);

	public NumaImmunityAbility(AbilityCore<NumaImmunityAbility> core) {
		super(core, IMMUNITY_INFO);
	}
}
