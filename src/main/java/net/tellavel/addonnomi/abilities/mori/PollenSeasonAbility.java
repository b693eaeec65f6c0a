/*
 * Timed dome centred where the user stood when it began. The start event stores that position in
 * blockPos, plays a sound for enemy players within RANGE of the user, and gives the user an effect
 * for 60 ticks at amplifier 2. Each tick lowers the func_110143_aJ() value of every enemy within
 * RANGE of blockPos by 0.3 and draws a particle sphere there. The end event plays another sound
 * for nearby enemy players and starts a 400 cooldown. The tick event reads blockPos, so it relies
 * on the start event having run first.
 */
package net.tellavel.addonnomi.abilities.mori;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PollenSeasonAbility extends Ability {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Pollen Season", AbilityCategory.DEVIL_FRUITS, PollenSeasonAbility::new)
			.addDescriptionLine("Creates a dome made out of pure pollen around the user inflicting damage to others whilst healing the user!")
			.setSourceType(SourceType.UNKNOWN)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);
	/**
	 * Radius for all three searches and for the drawn sphere, so the damage and the visuals cover
	 * the same 20 blocks.
	 */
	private static final double RANGE = 20;
	// Center of the dome, fixed when the ability starts
	private BlockPos blockPos;

	public PollenSeasonAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(continuousComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
		// Starts continuity with a length of 160.
		continuousComponent.triggerContinuity(livingEntity, 160F);
	}

	private void onContinuityEnd(LivingEntity player, IAbility ability) {
		// This search is centred on the user's current position, not on the stored centre, so the
		// end sound can reach players other than those inside the dome.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		for (LivingEntity target : targets) {
			// Sounds are played only at the positions of targets that are PlayerEntity; other
			// entities that match are skipped.
			if (target instanceof PlayerEntity)
				target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1F, 1F);
		}
		this.cooldownComponent.startCooldown(player, 400F);
	}

	private void onContinuityStart(LivingEntity player, IAbility ability) {
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		for (LivingEntity target : targets) {
			if (target instanceof PlayerEntity)
				target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187577_bU, SoundCategory.PLAYERS, 1F, 1F);
		}
		blockPos = player.func_233580_cy_();
		// Given once at start; the tick event does not renew it.
		player.func_195064_c(new EffectInstance(Effects.field_76428_l, 60, 2));
	}

	private void onContinuityTick(LivingEntity player, IAbility ability) {
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(blockPos), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		// Takes the user out of the list so the drain never hits them.
		targets.remove(player);
		for (LivingEntity target : targets) {
			// Runs on every tick with no interval, so each target loses 0.3 per tick, adding up to
			// 3 every 10 ticks.
			target.func_70606_j(target.func_110143_aJ() - 0.3F);
		}

		// The integer block coordinates are passed unchanged, so the sphere is centred on the
		// block's corner, and it is redrawn on every tick.
		ParticleSphere particleSphere = new ParticleSphere(new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()), (float) RANGE, ParticleTypes.field_197613_f.func_197554_b(), player.field_70170_p, 30);
		particleSphere.generateSphere();
	}
}
