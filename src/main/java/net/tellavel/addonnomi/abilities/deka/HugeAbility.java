/*
 * Turns the user's Pehkui base scale up to 10 for the span of a continuous phase and back to its
 * default when that phase ends. A use calls triggerContinuity with 600, and the
 * ContinuousComponent then drives the start, tick and end callbacks registered on it; the end
 * callback also starts a 400 cooldown. HugeStompAbility reads this ability's continuous state, and
 * its use event stops early unless this phase is running.
 */
package net.tellavel.addonnomi.abilities.deka;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class HugeAbility extends Ability {

	public static final AbilityCore<HugeAbility> INSTANCE = new AbilityCore.Builder<HugeAbility>("Huge", AbilityCategory.DEVIL_FRUITS, HugeAbility::new)
			.addDescriptionLine("The user becomes... HUGE!")
			.build();
	
	/**
	 * Built during field initialisation, which runs before the constructor body, so it already
	 * exists when addComponents registers it.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd)
			.addStartEvent(this::onContinuityStart);

	public HugeAbility(AbilityCore<HugeAbility> core) {
		super(core);
		this.isNew = true;
		
		this.addComponents(continuousComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity user, IAbility ability)
	{
		continuousComponent.triggerContinuity(user, 600.0F);
	}
	private void onContinuityStart(LivingEntity user, IAbility ability)
	{
		user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187514_aD, SoundCategory.PLAYERS, 1.0F, 1.0F);
		
		ScaleData scaleData = ScaleTypes.BASE.getScaleData(user);
		// Sets the scale outright rather than multiplying the current value, so a repeated start
		// still lands on 10.
		scaleData.setScale(10.0F);
		
	}

	/**
	 * Registered but empty; the size change is applied once at start, not on every tick.
	 */
	private void onContinuityTick(LivingEntity user, IAbility ability)
	{

	}
		private void onContinuityEnd(LivingEntity user, IAbility ability)
	{
		user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187515_aE, SoundCategory.PLAYERS, 1.0F, 1.0F);
		ScaleData scaleData = ScaleTypes.BASE.getScaleData(user);
		// resetScale returns to the default instead of dividing by 10, so the end state does not
		// depend on the scale before the phase.
		scaleData.resetScale();

		// The cooldown starts here, when the phase ends, not at the moment of use.
		cooldownComponent.startCooldown(user, 400.0F);

	}


}
