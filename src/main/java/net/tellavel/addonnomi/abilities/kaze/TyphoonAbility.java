/*
 * Creates a stationary typhoon as a timed continuous ability centred on the block where the user
 * stood when it began. The start event records that centre in blockPos; every tick then applies
 * effects to nearby enemy-faction entities around it and draws a particle sphere, and the end
 * event plays a closing sound for players still inside and starts the cooldown. Ticks and the end
 * event read blockPos, so they depend on the start event having run first. Each handler casts the
 * user to PlayerEntity, so only players can use it.
 */
package net.tellavel.addonnomi.abilities.kaze;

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
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TyphoonAbility extends Ability {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Typhoon", AbilityCategory.DEVIL_FRUITS, TyphoonAbility::new)
			.addDescriptionLine("Create a stationary typhoon, dealing a lot of damage to anyone else inside it!")
			.setSourceType(SourceType.UNKNOWN)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	private final ContinuousComponent continuousComponent;

	/**
	 * Radius used both for finding targets around the centre and for the particle sphere, so the
	 * visible sphere matches the area affected.
	 */
	private static final double RANGE = 15.0;
	// Centre of the typhoon, fixed where the user stood when it started
	private BlockPos blockPos;

	public TyphoonAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this, true);
		this.continuousComponent.addTickEvent(this::onContinuityTick);
		this.continuousComponent.addEndEvent(this::onContinuityEnd);
		this.continuousComponent.addStartEvent(this::onContinuityStart);
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
		// Continuity is triggered with a value of 160; ending it, by time or by another use, runs
		// onContinuityEnd and its cooldown.
		this.continuousComponent.triggerContinuity(livingEntity, 160.f);
	}

	/**
	 * Targets are gathered around the stored centre, not the user's current position, so players
	 * who stayed inside the typhoon hear the closing sound even if the user has moved away; other
	 * living targets are skipped.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility iAbility){
		PlayerEntity player = (PlayerEntity) entity;
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(this.blockPos), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		for(LivingEntity target : targets){
			if(target instanceof PlayerEntity) {
				target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187553_bI, SoundCategory.PLAYERS, 1.0F, 1.0F);
			}
		}
		// A cooldown of 400 is started in every case, even when no targets were found.
		cooldownComponent.startCooldown(player, 400.0F);
	}

	/**
	 * The opening search uses the user's current block, which is the same block that is then
	 * stored, so start and tick cover the same area. The centre is stored only after the sounds
	 * have been played, and true is returned in every case.
	 */
	private boolean onContinuityStart(LivingEntity entity, IAbility iAbility) {
		PlayerEntity player = (PlayerEntity) entity;
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		for(LivingEntity target : targets){
			if(target instanceof PlayerEntity) {
				target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187557_bK, SoundCategory.PLAYERS, 1.0F, 1.0F);
			}
		}
		blockPos = player.func_233580_cy_();
		return true;
	}

	private boolean onContinuityTick(LivingEntity entity, IAbility iAbility) {
		PlayerEntity player = (PlayerEntity) entity;
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(blockPos), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		// The user is removed from the list so the target effects below never reach the user, even
		// if the search returned them.
		targets.remove(player);
		for(LivingEntity target : targets){
			// Each target gets three effects with duration 20 and amplifiers 2, 0 and 1; they are
			// renewed every tick, so they last only about as long as the targets stay in range.
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 2));
			target.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 20, 0));
			target.func_195064_c(new EffectInstance(Effects.field_76437_t, 20, 1));
		}
		// The user's own effect is likewise renewed each tick with duration 20 and amplifier 1, so
		// it fades soon after the typhoon ends.
		player.func_195064_c(new EffectInstance(Effects.field_76424_c, 20, 1));
		// The sphere is built fresh every tick from the stored block's integer coordinates with
		// radius RANGE and the value 10, so the effect stays in place while the user moves.
		ParticleSphere particleSphere = new ParticleSphere(new Vector3d(this.blockPos.func_177958_n(), this.blockPos.func_177956_o(), this.blockPos.func_177952_p()), (float) RANGE, ParticleTypes.field_197613_f.func_197554_b(), player.field_70170_p, 10);
		particleSphere.generateSphere();
		return true;
	}
}
