/*
 * A punch ability. When its hit hook runs, it layers four 60-tick effects on the target, plays a
 * sound at both the attacker and the target, takes a flat 5.0 off a value on the target and draws
 * a particle ring there. Activation is gated by the inherited continuous component, and the use
 * limit and punch cooldown are fixed constants.
 */
package net.tellavel.addonnomi.abilities.toki;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class AgeUpAbility extends PunchAbility2 {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Age Up", AbilityCategory.DEVIL_FRUITS, AgeUpAbility::new).addDescriptionLine("Age your enemy up, making them old and fragile!").setSourceHakiNature(SourceHakiNature.HARDENING).build();

	public AgeUpAbility(AbilityCore core) {
		super(core);
		isNew = true;
	}

	@Override
	public float getPunchCooldown() {
		return 200;
	}

	@Override
	public void onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
		// Each EffectInstance lasts 60 ticks, three seconds at 20 ticks per second, with amplifier
		// 1, which is level II of its effect.
		target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1));
		target.func_195064_c(new EffectInstance(Effects.field_76437_t, 60, 1));
		target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 1));
		target.func_195064_c(new EffectInstance(Effects.field_76419_f, 60, 1));
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187831_fR, SoundCategory.PLAYERS, 1, 1);
		target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187831_fR, SoundCategory.PLAYERS, 1, 1);
		// Subtracts a flat 5.0 from the target's current reading and writes it straight back,
		// separate from the damage source passed in.
		target.func_70606_j(target.func_110143_aJ()-5.0F);
		ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5F, ParticleTypes.field_229427_ag_.func_197554_b(), -1.0, 360, 10, target.field_70170_p, 1);
		particleRing.generateRing();
	}

	@Override
	public Predicate<LivingEntity> canActivate() {
		// The lambda ignores its entity argument and only asks whether the inherited continuous
		// component is active.
		return (entity) -> this.continuousComponent.isContinuous();
	}

	@Override
	public int getUseLimit() {
		return 1;
	}
}
