/*
 * Timed flight for a player, driven by a ContinuousComponent. The start event sets two flags on
 * field_71075_bZ, raises field_70747_aH to 1.5 and calls func_71016_p. The tick event draws rings
 * of particles around the user and renews a short effect. The end event clears the flags unless
 * func_184812_l_() or func_175149_v() is true, restores field_70747_aH to 1 and starts a 200
 * cooldown. Both start and end cast the user to PlayerEntity, so the user must be a player or the
 * cast throws ClassCastException.
 */
package net.tellavel.addonnomi.abilities.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class FlowerHoverAbility extends Ability {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Flower Hover", AbilityCategory.DEVIL_FRUITS, FlowerHoverAbility::new)
			.addDescriptionLine("Make yourself fly by growing a big flower on your head!")
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);
	/**
	 * Counts ticks so that one tick in ten can be skipped; it starts at -1 so the first tick lands
	 * on 0, and nothing resets it between activations.
	 */
	private int tickCounter = -1;

	public FlowerHoverAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(continuousComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
		continuousComponent.triggerContinuity(livingEntity, 600F);
	}

	private void onContinuityTick(LivingEntity player, IAbility ability) {
		tickCounter += 1;
		// Trace: -1 becomes 0 and that tick is skipped; 1 to 9 draw rings; 10 is skipped and set
		// back to 0, and the cycle repeats. A skipped tick does not renew the effect either, but
		// its 10-tick length bridges the gap.
		if (tickCounter%10 == 0) {
			tickCounter = tickCounter%10;
			return;
		}
		for (float i = 0F; i < 1.8F; i += 0.2F) {
			// Rings are drawn from radius 0 upward in steps of 0.2 while below 1.8; rings under
			// radius 1 and the larger ones differ in particle type and in the count argument, 60
			// against 20.
			if (i < 1F) {
				ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_229427_ag_.func_197554_b(), 0,360,60, player.field_70170_p, 2.1F);
				particleRing.generateRing();
			} else {
				ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197613_f.func_197554_b(), 0,360,20, player.field_70170_p, 2.1F);
				particleRing.generateRing();
			}
		}
		player.func_195064_c(new EffectInstance(Effects.field_204839_B, 10, 0));
	}

	private void onContinuityStart(LivingEntity _player, IAbility ability) {
		PlayerEntity player = (PlayerEntity) _player;
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187577_bU, SoundCategory.PLAYERS, 1F, 1F);

		player.field_71075_bZ.field_75101_c = true;
		player.field_71075_bZ.field_75100_b = true;
		player.field_70747_aH = 1.5F;
		player.func_71016_p();
	}

	private void onContinuityEnd(LivingEntity _player, IAbility ability) {
		PlayerEntity player = (PlayerEntity) _player;
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1F, 1F);

		// A player for whom either check is true keeps both flags set when the ability ends.
		if (!player.func_184812_l_() && !player.func_175149_v()) {
			player.field_71075_bZ.field_75101_c = false;
			player.field_71075_bZ.field_75100_b = false;
		}
		player.field_70747_aH = 1F;
		// Called again after the fields change, just as at start.
		player.func_71016_p();
		this.cooldownComponent.startCooldown(player, 200F);
	}
}
