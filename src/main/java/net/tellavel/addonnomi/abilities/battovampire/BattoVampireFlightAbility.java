/*
 * Gives a player temporary flight through a ContinuousComponent. A use triggers continuity for
 * 1200, and the start handler sets two boolean flags in field_71075_bZ and then calls
 * func_71016_p. Each tick draws a particle sphere around the user, and the end handler clears the
 * flags and starts an 800 cooldown. The start and end handlers cast the caster to PlayerEntity, so
 * the holder must be a player.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BattoVampireFlightAbility extends Ability {
	
	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Vampire Flight", AbilityCategory.DEVIL_FRUITS, BattoVampireFlightAbility::new)
	        .addDescriptionLine("Allows the user to temporarily fly!")
	        .build();
	
	/**
	 * Field initialisers run before the constructor body, so this component already has its three
	 * handlers attached when addComponents registers it.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);

    public BattoVampireFlightAbility(AbilityCore core) {
    	
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::onUseEvent);
		
    }
    
    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
    	
  		this.continuousComponent.triggerContinuity(livingEntity, 1200);
  		
    }
    
    private void onContinuityTick(LivingEntity player, IAbility ability) {

		// A new sphere is built and drawn on every tick at the user's current position, so it
		// follows the user for as long as continuity lasts.
		ParticleSphere ps = new ParticleSphere(player.func_213303_ch(), 2, ParticleTypes.field_197601_L, player.field_70170_p, 30);
		ps.generateSphere();
		
    }
    
    private void onContinuityStart(LivingEntity livingEntity, IAbility ability) {
    	PlayerEntity player = (PlayerEntity) livingEntity;
    	
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187744_z, SoundCategory.PLAYERS, 1, 1);
		player.field_71075_bZ.field_75101_c = true;
	    player.field_71075_bZ.field_75100_b = true;
	    player.func_71016_p();
		
    }
    
    private void onContinuityEnd(LivingEntity livingEntity, IAbility ability) {
    	PlayerEntity player = (PlayerEntity) livingEntity;
    	
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187742_x, SoundCategory.PLAYERS, 1, 1);
		// Players for whom func_184812_l_ or func_175149_v holds keep both flags, so ending the
		// ability does not take away a state they got elsewhere. func_71016_p is still called in
		// either case once the flags are settled.
		if (!player.func_184812_l_() && !player.func_175149_v()) {
			player.field_71075_bZ.field_75101_c = false;
			player.field_71075_bZ.field_75100_b = false;
		}
	    player.func_71016_p();
		this.cooldownComponent.startCooldown(player, 800);
		
    }
    
}
