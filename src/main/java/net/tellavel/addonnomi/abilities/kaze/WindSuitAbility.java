/*
 * Covers the user in a wind suit for a timed continuous period that trades speed for resistance.
 * The start event plays a sound, bursts a small particle sphere and shows the skin overlay; each
 * tick renews two effects; the end event plays a closing sound, starts the cooldown and hides the
 * overlay. The overlay's show and hide calls sit in the start and end events, so it is visible
 * exactly while continuity runs.
 */
package net.tellavel.addonnomi.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.init.AddonParticleTypes;
import net.tellavel.addonnomi.init.AddonResources;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindSuitAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Wind Suit", AbilityCategory.DEVIL_FRUITS, WindSuitAbility::new)
			.addDescriptionLine("The user covers their body with compressed wind, making them slower but more resistant!")
			.build();
	/**
	 * A single overlay built from the Wind Suit texture and a colour parsed from a hex string,
	 * shared by every instance of this ability.
	 */
	public static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setTexture(AddonResources.WIND_SUIT).setColor(WyHelper.hexToRGB("#FFFFFFAA")).build();

	private final SkinOverlayComponent skinOverlayComponent;
	private final ContinuousComponent continuousComponent;
	
	public WindSuitAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
		this.continuousComponent = new ContinuousComponent(this, true);
		this.continuousComponent.addTickEvent(this::onContinuityTick);
		this.continuousComponent.addEndEvent(this::onContinuityEnd);
		this.continuousComponent.addStartEvent(this::onContinuityStart);
		this.addComponents(this.continuousComponent, this.skinOverlayComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity livingEntity, IAbility iAbility){
		// Continuity is triggered with a value of 200; the end event, and with it the cooldown,
		// runs however continuity stops.
		this.continuousComponent.triggerContinuity(livingEntity, 200.0F);
	}

	private void onContinuityStart(LivingEntity player, IAbility iAbility){
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187557_bK, SoundCategory.PLAYERS, 1.0F, 1.0F);
		// The burst is a one-time sphere of radius 1.5 around the user's position at the start,
		// not redrawn each tick.
		ParticleSphere pSphere = new ParticleSphere(player.func_213303_ch(), 1.5F, AddonParticleTypes.KAZE.get(), player.field_70170_p, 10);
		pSphere.generateSphere();
		skinOverlayComponent.showAll(player);
	}

	private void onContinuityTick(LivingEntity player, IAbility iAbility){
		// Both effects are renewed every tick with duration 10 and amplifier 1, so they lapse
		// shortly after the suit ends instead of lingering.
		player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 1));
		player.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1));
	}

	private void onContinuityEnd(LivingEntity player, IAbility iAbility){
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187553_bI, SoundCategory.PLAYERS, 1.0F, 1.0F);
		// The cooldown of 400 starts before the overlay is hidden; both always happen together
		// when continuity ends.
		cooldownComponent.startCooldown(player, 400.0F);
		skinOverlayComponent.hideAll(player);
	}
}
