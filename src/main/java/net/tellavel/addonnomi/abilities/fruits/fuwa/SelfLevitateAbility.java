/*
 * A toggled ability built on a ContinuousComponent: a use triggers continuity with threshold. The
 * start event plays a sound, sets two flags on the player's field_71075_bZ and calls func_71016_p.
 * Each tick draws a particle ring at the player. The end event plays another sound, clears the
 * flags unless func_184812_l_ or func_175149_v holds, calls func_71016_p again and only then
 * starts the cooldown. Start and end cast the user to PlayerEntity, so only players can use it.
 */
package net.tellavel.addonnomi.abilities.fruits.fuwa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class SelfLevitateAbility extends Ability {
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Self Levitate", AbilityCategory.DEVIL_FRUITS, SelfLevitateAbility::new)
	.addDescriptionLine("Make yourself fly!")
    .build();
	
	/**
	 * Applied when continuity ends, not when it starts, so the wait is counted from the moment the
	 * ability stops.
	 */
	public static int cooldown = 600;
	/**
	 * Passed to triggerContinuity on every use as the limit for the continuous run.
	 */
	public static int threshold = 600;
	
	/**
	 * Instance field initialisers run after super(core) returns, so this component and its three
	 * event handlers exist before the constructor body passes it to addComponents.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
	.addTickEvent(this::onContinuityTick)
	.addEndEvent(this::onContinuityEnd)
	.addStartEvent(this::onContinuityStart);
	
	public SelfLevitateAbility(AbilityCore core) {
		super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);

        this.addUseEvent(this::onUseEvent);
		
	}

	private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        // The same call handles every use, and the component decides what a use does depending on
        // whether it is already running.
        this.continuousComponent.triggerContinuity(livingEntity, threshold);
	}
	
	private void onContinuityTick(LivingEntity player, IAbility iAbility) {
		// A new ring is built and generated on every tick event, so the effect follows the player
		// as they move.
		ParticleRing particleRing = new ParticleRing(
				player.func_213303_ch(),
				1.0f, ParticleTypes.field_197613_f.func_197554_b(), 0, 360, 8, player.field_70170_p, 0);
		particleRing.generateRing();
	}
	
	private void onContinuityStart(LivingEntity livingPlayer, IAbility iAbility) {
		// A precondition: any LivingEntity other than a PlayerEntity would make this cast throw a
		// ClassCastException.
		PlayerEntity player = (PlayerEntity) livingPlayer;
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
        player.field_71075_bZ.field_75101_c = true;
        player.field_71075_bZ.field_75100_b = true;
        // Called after both flags are set, so it works on the updated values.
        player.func_71016_p();
	}
	
	private void onContinuityEnd(LivingEntity livingPlayer, IAbility iAbility) {
		PlayerEntity player = (PlayerEntity) livingPlayer;
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187781_eS, SoundCategory.PLAYERS, 1, 1);
        // Players for whom either check is true keep both flags, so ending the ability does not
        // remove flight that they already had for another reason.
        if (!player.func_184812_l_() && !player.func_175149_v()) {
            player.field_71075_bZ.field_75101_c = false;
            player.field_71075_bZ.field_75100_b = false;
        }
        // Runs on both paths, even when the flags were left unchanged.
        player.func_71016_p();
        this.cooldownComponent.startCooldown(player, cooldown);
	}

}
