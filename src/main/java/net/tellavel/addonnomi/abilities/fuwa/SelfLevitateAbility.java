/*
 * Changes a player's state for a continuous phase of 1200. The start callback sets two
 * field_71075_bZ flags and raises field_70747_aH to 1.5, each tick draws a particle ring, and the
 * end callback undoes those changes and starts a 600 cooldown; when func_184812_l_ or
 * func_175149_v is true, the end callback leaves the flags as they are. Both callbacks cast the
 * user to PlayerEntity, so a non-player user fails with ClassCastException.
 */
package net.tellavel.addonnomi.abilities.fuwa;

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

	public static final AbilityCore<SelfLevitateAbility> INSTANCE = new AbilityCore.Builder<SelfLevitateAbility>("Self Levitate", AbilityCategory.DEVIL_FRUITS, SelfLevitateAbility::new)
			.addDescriptionLine("Make yourself fly!")
			.build();
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd)
			.addStartEvent(this::onContinuityStart);

	public SelfLevitateAbility(AbilityCore<SelfLevitateAbility> core) {
		super(core);
		this.isNew = true;
	
		this.addComponents(continuousComponent);
		this.addUseEvent(this::onUseEvent);
	}

	
	
	private void onUseEvent(LivingEntity user, IAbility ability)
	{
		// Only triggers the component; every state change lives in the start and end callbacks.
		continuousComponent.triggerContinuity(user, 1200.0F);

	}
	// floating particle ring around the user
	private void onContinuityTick(LivingEntity user, IAbility ability)
	{
		ParticleRing particleRing = new ParticleRing(user.func_213303_ch(), 1f, ParticleTypes.field_197613_f.func_197554_b(), 0.0, 360, 8, user.field_70170_p, 0.0);
		particleRing.generateRing();
	}
	
	
	private void onContinuityStart(LivingEntity user, IAbility ability)
	{
		// Unchecked cast: the ability assumes its user is a PlayerEntity.
		PlayerEntity player = (PlayerEntity) user;
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);
		player.field_71075_bZ.field_75101_c = true;
		
		player.field_71075_bZ.field_75100_b = true;
		player.field_70747_aH = 1.5f;
		// func_71016_p is called after both flags and field_70747_aH are set, and again at the end
		// after they are restored.
		player.func_71016_p();
	}
	private void onContinuityEnd(LivingEntity user, IAbility ability)
	{
		PlayerEntity player = (PlayerEntity) user;
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187781_eS, SoundCategory.PLAYERS, 1.0F, 1.0F);
		
		// Skips clearing the flags when either func_184812_l_ or func_175149_v is true, so in
		// those cases the flags keep whatever values they had.
		if (!player.func_184812_l_() && !player.func_175149_v()) {
			player.field_71075_bZ.field_75101_c = false;

			player.field_71075_bZ.field_75100_b = false;
		}
		// Restored to 1.0 regardless of the check above, undoing the 1.5 from start.
		player.field_70747_aH = 1.0f;

		player.func_71016_p();

		// The cooldown begins only when the phase ends.
		cooldownComponent.startCooldown(user, 600.0F);

	}
	

}
