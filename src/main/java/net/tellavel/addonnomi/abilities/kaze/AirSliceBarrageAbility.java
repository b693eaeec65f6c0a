/*
 * Runs a timed barrage of air slice projectiles as a continuous ability driven by a repeater.
 * Using the ability starts continuity, whose start event launches the repeater; each repeater
 * trigger shoots one projectile through the projectile component, while each continuity tick holds
 * the user in place. Every way of ending goes through the repeater's stop event, which ends
 * continuity and starts the cooldown, so that step lives in one place.
 */
package net.tellavel.addonnomi.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.kaze.AirSliceBarrageProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AirSliceBarrageAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Air Slice Barrage", AbilityCategory.DEVIL_FRUITS, AirSliceBarrageAbility::new)
			.addDescriptionLine("Shoots a bunch compressed air slices towards your enemy!")
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceType(SourceType.PROJECTILE)
			.build();

	/**
	 * Cooldown value passed to startCooldown whenever the barrage ends, whether the user cancels
	 * it, canUse fails or the repeater finishes.
	 */
	private static final int COOLDOWN = 200;

	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;

	public AirSliceBarrageAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this, true);
		this.continuousComponent.addStartEvent(this::onStartContinuityEvent);
		this.continuousComponent.addTickEvent(this::duringContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this);
		this.repeaterComponent.addTriggerEvent(this::repeaterTriggerEvent);
		this.repeaterComponent.addStopEvent(this::repeaterStopEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
		// The values 25 and 3 are handed to the repeater as given; each of its triggers calls
		// repeaterTriggerEvent and its stop calls repeaterStopEvent.
		this.repeaterComponent.start(entity, 25, 3);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// The effect is reapplied every tick with a duration of only 5, so it lapses shortly after
		// continuity stops instead of outlasting the barrage.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		AbilityHelper.slowEntityFall(entity);
	}

	/**
	 * A second use while the barrage is active stops the repeater rather than ending continuity
	 * directly, so the stop event still runs and the cooldown still starts.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		if(this.continuousComponent.isContinuous()) {
			this.repeaterComponent.stop(entity);
			return;
		}
		this.continuousComponent.triggerContinuity(entity);
	}

	/**
	 * canUse is checked on every trigger, so a barrage that becomes unusable partway through stops
	 * at once, and the stop event then ends continuity and starts the cooldown.
	 */
	private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
		if(this.canUse(entity).isFail()) {
			this.repeaterComponent.stop(entity);
			return;
		}
		this.projectileComponent.shoot(entity, 4.0f, 10.0f);
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187511_aA, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}

	private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private AirSliceBarrageProjectile createProjectile(LivingEntity entity) {
		AirSliceBarrageProjectile proj = new AirSliceBarrageProjectile(entity.field_70170_p, entity, this);
		// Raises the new projectile by 1.5 on the vertical axis from where its constructor placed
		// it, leaving the other two coordinates unchanged.
		proj.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_() + 1.5, proj.func_226281_cx_());
		return proj;
	}

}
