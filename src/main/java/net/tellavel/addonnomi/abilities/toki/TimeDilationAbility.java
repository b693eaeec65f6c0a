/*
 * A charged ability that steps a stored world value forward. The start event plays a sound to each
 * player the world lists and snapshots a long into worldTime. Each charge tick applies a short
 * effect, draws a ring and, once every delay ticks, adds speed to worldTime and writes it to the
 * ServerWorld. The end event plays a closing sound to all listed players, clears hasFallDamage for
 * IFallDamageBlockingAbility and starts a 12000-tick cooldown.
 */
package net.tellavel.addonnomi.abilities.toki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IFallDamageBlockingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;

public class TimeDilationAbility extends Ability implements IFallDamageBlockingAbility {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Time Dilation", AbilityCategory.DEVIL_FRUITS, TimeDilationAbility::new).addDescriptionLine("Speed up the day/night cycle!").build();

	private final ChargeComponent chargeComponent = new ChargeComponent(this, false).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	/**
	 * Cleared when a charge ends and set back only by resetFallDamage; hasFallDamage reports it.
	 */
	private boolean hasFallDamage = true;
	private long worldTime;
	/**
	 * Added per step; with delay 20, a 160-tick charge steps 8 times for 560 in total, if the tick
	 * event fires once per tick.
	 */
	private int speed = 70;
	private int delay = 20;
	private int counter = 0;

	public TimeDilationAbility(AbilityCore core) {
		super(core);
		isNew = true;
		addComponents(chargeComponent);
		addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity player, IAbility ability) {
		this.chargeComponent.startCharging(player, 8 * 20F);
	}

	private void onChargeStart(LivingEntity thePlayer, IAbility ability) {
		for(PlayerEntity player : thePlayer.field_70170_p.func_217369_A()) {
			player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1, 1);
		}

		// Later steps build on this snapshot, so each write sets the start value plus 70 per step,
		// replacing any other change made to it meanwhile.
		worldTime = thePlayer.field_70170_p.func_72820_D();
	}
	private void onChargeTick(LivingEntity player, IAbility ability) {
		player.func_195064_c(new EffectInstance(Effects.field_188424_y, 10, 1));
		ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5F, ParticleTypes.field_197616_i.func_197554_b(), -1.0, 360, 10, player.field_70170_p, 0);
		particleRing.generateRing();
		// advance the world time once every "delay" ticks
		if(counter%delay == 0) {
			worldTime += speed;
			((ServerWorld)player.field_70170_p).func_241114_a_(worldTime);
			counter = (counter + 1) % delay;
		} else {
			counter += 1;
		}
	}
	private void onChargeEnd(LivingEntity thePlayer, IAbility ability) {
		for(PlayerEntity player : thePlayer.field_70170_p.func_217369_A()) {
			player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1, 1);
		}
		hasFallDamage = false;
		// 600 * 20 = 12000 ticks, ten minutes at 20 ticks per second.
		cooldownComponent.startCooldown(thePlayer, 600 * 20);
	}

	@Override
	public void resetFallDamage(LivingEntity player) {
		this.hasFallDamage = true;
	}

	@Override
	public boolean hasFallDamage() {
		return this.hasFallDamage;
	}
}
