/*
 * Area form of the levitate effect: one use draws a particle ring sized by RANGE around the user,
 * applies Effects.field_188424_y at amplifier 9 for 100 ticks to nearby enemy-faction entities
 * that pass a floor check, plays sounds, and starts a 300 cooldown. It needs no other ability to
 * be active and returns true whether or not any target was found.
 */
package net.tellavel.addonnomi.abilities.fuwa;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MassLevitateAbility extends Ability {

	public static final AbilityCore<MassLevitateAbility> INSTANCE = new AbilityCore.Builder<MassLevitateAbility>("Mass Levitate", AbilityCategory.DEVIL_FRUITS, MassLevitateAbility::new)
			.addDescriptionLine("Makes your surrounding enemies float!")
			.setSourceType(SourceType.FIST).setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();
	
	/**
	 * Radius for the target search, and the size passed to the particle ring.
	 */
	private static final double RANGE = 10;

	public MassLevitateAbility(AbilityCore<MassLevitateAbility> core) 
	{
		super(core);
		this.isNew = true;
		this.addUseEvent(this::onUseEvent);
	}

	private boolean onUseEvent(LivingEntity user, IAbility ability) 
	{
		ParticleRing particleRing = new ParticleRing(user.func_213303_ch(), (float) RANGE, ParticleTypes.field_197613_f.func_197554_b(), 0.1, 360, 3, user.field_70170_p, 0.5);
		particleRing.generateRing();

		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(user.func_233580_cy_()), user.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(user));
		// The user is removed in case it matches the faction predicate.
		targets.remove(user);
		// A target is dropped when func_184613_cA is false and it is more than 1.5 above the
		// floor; for example, with func_184613_cA false, 3 above is removed and 1 above is kept,
		// while any target with func_184613_cA true is kept at any height.
		targets.removeIf(target -> !target.func_184613_cA() && DevilFruitHelper.getDifferenceToFloor(target) > 1.5);
		for (LivingEntity target : targets)
		{
			// Weaker than the single-target versions: amplifier 9 for 100 ticks.
			target.func_195064_c(new EffectInstance(Effects.field_188424_y, 100, 9));
			target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);

		}
		user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);

		// The cooldown starts even if the filtered list is empty.
		cooldownComponent.startCooldown(user, 300.0F);
		return true;

	}

}
