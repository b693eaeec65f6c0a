/*
 * Defines a punch ability that drains an enemy on hit. A landed punch gives both the target and
 * the caster timed effects, plays a sound at each of them and draws a particle ring around each.
 * The parent PunchAbility2 runs the punch and calls onHitEffect, and canActivate only lets it
 * through while the inherited continuous state is on. The static INSTANCE core builds new
 * instances through the constructor and carries the registered description and a HARDENING haki
 * nature.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.tellavel.addonnomi.util.ParticleRing;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class BattoBloodSuckAbility extends PunchAbility2 {

	/**
	 * Registers the description text under the "mineminenomi" namespace with the key "blood_suck",
	 * and the array it returns feeds the builder below.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "blood_suck", ImmutablePair.of("Heal by sucking the blood out of your enemy!", null));
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Blood Suck", AbilityCategory.DEVIL_FRUITS, BattoBloodSuckAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	public BattoBloodSuckAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
	}

	@Override
	public float getPunchCooldown() {
		return 400;
	}

	@Override
	public void onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
		// EffectInstance takes a duration in ticks and then a zero-based amplifier. The target
		// gets 100 ticks (5 seconds at 20 ticks per second) at level V here and at level II on the
		// next line, and the caster gets 100 ticks at level V.
		target.func_195064_c(new EffectInstance(Effects.field_82731_v, 100, 4));
		target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 1));
		player.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 4));
		
		// The same sound plays once at the caster's block position and once at the target's, with
		// volume and pitch 1. The null player argument means no player is excluded from hearing
		// it.
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187662_cZ, SoundCategory.PLAYERS, 1, 1);
		target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187662_cZ, SoundCategory.PLAYERS, 1, 1);
		
		// Both rings are drawn in the caster's world. They differ in their centre, their particle
		// type and the final argument, which is 0.0 at the target and 1.0 at the caster.
		ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1, ParticleTypes.field_197601_L.func_197554_b(), 0.2, 360, 3, player.field_70170_p, 0.0);
		particleRing.generateRing();
		
		particleRing = new ParticleRing(player.func_213303_ch(), 1, ParticleTypes.field_197633_z.func_197554_b(), 0.2, 360, 3, player.field_70170_p, 1.0);
		particleRing.generateRing();
	}
	
	@Override
    public Predicate<LivingEntity> canActivate() {
        // Activation is refused whenever the inherited continuousComponent is not continuous. The
        // entity passed to the predicate is ignored.
        return (entity) -> this.continuousComponent.isContinuous();
    }

	@Override
	public int getUseLimit() {
		return 1;
	}

}
