/*
 * Creates a stationary storm around the spot where the user stood when it began, run as a
 * continuous ability started with threshold. The start hook warns nearby enemy players with a
 * sound and records the user's position in blockPos. On the server only, the tick hook pulses
 * slowness, dehydration, weakness and damage onto enemies within range of that position and
 * refreshes the user's speed. The end hook plays another sound to enemy players there and starts
 * the cooldown. The hooks share the blockPos and tick fields, so the start hook must run before
 * the tick and end hooks.
 */
package net.tellavel.addonnomi.abilities.fruits.kaze;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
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

public class TyphoonAbility extends Ability
{
	public static final AbilityCore INSTANCE = new AbilityCore.Builder<TyphoonAbility>("Typhoon", AbilityCategory.DEVIL_FRUITS, TyphoonAbility::new).addDescriptionLine("Create a stationary typhoon, dealing a lot of damage to anyone else inside it!")
			.setSourceType(SourceType.UNKNOWN)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd)
			.addStartEvent(this::onContinuityStart);
	
	/**
	 * Radius for every target query and for the particle sphere, so changing it resizes both the
	 * damage area and the visual.
	 */
	public static int range = 15;
	public static int threshold = 160;
	public static int cooldown = 400;

	// Centre of the typhoon, fixed where the user stood when it started
	private BlockPos blockPos;
	/**
	 * Counts tick-hook calls since the last pulse; it is reset to 0 only after a pulse.
	 */
	private int tick;
	
	public TyphoonAbility(AbilityCore core) 
	{
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity livingEntity, IAbility ability)
	{
		// Passes threshold (160) along with the trigger; the continuous component then calls the
		// start, tick and end hooks registered above.
		this.continuousComponent.triggerContinuity(livingEntity, threshold);
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// The cast makes a player user a precondition: any other living entity throws
		// ClassCastException here, and the same holds in the start and tick hooks.
		PlayerEntity player = (PlayerEntity) entity;
		// Queries around the centre recorded at start rather than the user's current position, so
		// enemies near the storm hear the end sound even if the user has moved away.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(blockPos), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
				for (LivingEntity target : targets) {
					if (target instanceof PlayerEntity) {

						target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187553_bI, SoundCategory.PLAYERS, 1F, 1F);
					}
				}
		// The cooldown begins only when the typhoon ends, not when it is used.
		cooldownComponent.startCooldown(player, cooldown);
	}

	private boolean onContinuityStart(LivingEntity entity, IAbility ability)
	{
		PlayerEntity player = (PlayerEntity) entity;
		// Uses the user's current position because blockPos is only recorded below, after the
		// warning sounds.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
				for (LivingEntity target : targets) {
					if (target instanceof PlayerEntity) {
				
						target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187557_bK, SoundCategory.PLAYERS, 1F, 1F);
						
					}
				}
		blockPos = player.func_233580_cy_();
		return true;
	}
	
	private boolean onContinuityTick(LivingEntity entity, IAbility ability)
	{
		PlayerEntity player = (PlayerEntity) entity;
		// On the client the hook returns early, so damage, effects and the tick counter are
		// handled only on the server.
		if (player.field_70170_p.field_72995_K)
			return false;
		
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(blockPos), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
		
		// Removes the user in case the query returns them, so the storm never slows or damages its
		// own caster.
		targets.remove(player);
		
		// Effects and damage are applied in pulses every 10 ticks
		if(tick >= 10) {
		
				for (LivingEntity target : targets)
				{
				
					// Each effect lasts 20 ticks, longer than the gap between pulses, so targets
					// inside stay affected: slowness level 3, dehydration level 1 and weakness
					// level 2, plus 2 damage credited to the user.
					target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 2));
					target.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 20, 0));
					target.func_195064_c(new EffectInstance(Effects.field_76437_t,  20, 1));
					target.func_70097_a(DamageSource.func_76365_a(player), 2.0F);
					
				}
				// The user's speed boost is refreshed on every pulse, even when no enemies are in
				// range.
				player.func_195064_c(new EffectInstance(Effects.field_76424_c, 20, 1));

			// Centres the sphere on the block's corner coordinates rather than its middle, with
			// radius equal to range.
			ParticleSphere particleSphere = new ParticleSphere(new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()), range, ParticleTypes.field_197613_f.func_197554_b(), player.field_70170_p, 10);
			particleSphere.generateSphere();
			// Trace: tick starts at 0, calls 1 to 10 raise it to 10, the 11th call pulses and
			// resets it to 0, and the increment below makes it 1, so each later pulse falls on
			// every tenth call.
			tick = 0;
		}
		tick++;
		return true;	
	}
}
