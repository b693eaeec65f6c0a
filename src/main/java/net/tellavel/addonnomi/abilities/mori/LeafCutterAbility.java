/*
 * Punch ability that adds effects on hit. A hit applies bleeding for 60 ticks at amplifier 1,
 * plays the same sound at the attacker and at the target, passes the target's func_110143_aJ()
 * value lowered by 5 to func_70606_j, and draws a ring of particles around the target. The
 * overrides give PunchAbility2 a punch cooldown of 200, a use limit of 1 and an activation check.
 */
package net.tellavel.addonnomi.abilities.mori;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LeafCutterAbility extends PunchAbility2 {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Leaf Cutter", AbilityCategory.DEVIL_FRUITS, LeafCutterAbility::new)
			.addDescriptionLine("Turn your arm into a sharp blade made of leafs!")
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	public LeafCutterAbility(AbilityCore core) {
		super(core);

		this.isNew = true;
	}

	@Override
	public float getPunchCooldown() {
		return 200;
	}

	@Override
	public void onHitEffect(LivingEntity player, LivingEntity targetEntity, ModDamageSource modDamageSource) {
		targetEntity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 60, 1));
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1F, 1F);
		// The sound is played twice, once at each entity's position, so it is heard around both
		// even when they stand apart.
		targetEntity.field_70170_p.func_184133_a(null, targetEntity.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1F, 1F);
		targetEntity.func_70606_j(targetEntity.func_110143_aJ() - 5F);
		ParticleRing particleRing = new ParticleRing(targetEntity.func_213303_ch(), 1.5F, ParticleTypes.field_239814_an_.func_197554_b(),-1,360,10, targetEntity.field_70170_p, 1);
		particleRing.generateRing();
	}

	@Override
	public Predicate<LivingEntity> canActivate() {
		// Activation depends only on whether continuousComponent reports continuous; the predicate
		// ignores the entity it receives.
		return entity -> this.continuousComponent.isContinuous();
	}

	@Override
	public int getUseLimit() {
		return 1;
	}
}
