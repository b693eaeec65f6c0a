/*
 * A timed self-buff. Using it starts a 300-tick continuous phase: the start event plays a sound
 * and grants one 80-tick effect at amplifier 4, each tick event renews two short effects and draws
 * a particle ring, and the end event plays a closing sound and starts the cooldown. Because the
 * cooldown is started from the end event, it only begins once the phase is over.
 */
package net.tellavel.addonnomi.abilities.toki;

import net.minecraft.entity.LivingEntity;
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

public class ChronoShiftAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Chrono Shift", AbilityCategory.DEVIL_FRUITS, ChronoShiftAbility::new).addDescriptionLine("Speed time up for yourself!").build();
	/**
	 * Field initializers run before the constructor body, so the component is already non-null
	 * when addComponents registers it.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd)
			.addStartEvent(this::onContinuityStart);
	public ChronoShiftAbility(AbilityCore core) {
		super(core);
		isNew = true;
		addComponents(continuousComponent);
		addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
		// 15 * 20 = 300 ticks, 15 seconds at 20 ticks per second.
		this.continuousComponent.triggerContinuity(livingEntity, 15 * 20);
	}
	
	private void onContinuityEnd(LivingEntity player, IAbility ability) {
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1, 1);
		// 30 * 20 = 600 ticks, counted from the end of the phase rather than from use.
		cooldownComponent.startCooldown(player, 30 * 20);
	}

	private void onContinuityStart(LivingEntity player, IAbility ability) {
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 1, 1);
		player.func_195064_c(new EffectInstance(Effects.field_76428_l, 80, 4));
	}

	private void onContinuityTick(LivingEntity player, IAbility ability) {
		// Renewed with only 10 ticks of duration, so the boosts lapse about half a second after
		// tick events stop; amplifier 6 is level VII.
		player.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 6));
		player.func_195064_c(new EffectInstance(Effects.field_76422_e, 10, 2));
		ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5F, ParticleTypes.field_197632_y, 0, 360, 20, player.field_70170_p, 0);
		particleRing.generateRing();
	}

}
