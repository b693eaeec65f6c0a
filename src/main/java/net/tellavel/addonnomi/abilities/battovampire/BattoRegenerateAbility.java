/*
 * Defines an instant self-heal. In one step, a use plays a sound, draws a particle ring around the
 * user, applies two timed effects and starts a cooldown of 1000. The constructor registers
 * onUseEvent as the use handler, and the static INSTANCE core builds new instances through that
 * constructor.
 */
package net.tellavel.addonnomi.abilities.battovampire;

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

public class BattoRegenerateAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Regenerate", AbilityCategory.DEVIL_FRUITS, BattoRegenerateAbility::new)
			.addDescriptionLine("Sacrifice some hunger points for health points!")
			.build();

	public BattoRegenerateAbility(AbilityCore<BattoRegenerateAbility> core) {
		super(core);
		this.isNew = true;
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private boolean onUseEvent(LivingEntity entity, IAbility ability) {
		
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 1, 1);
		
		ParticleRing particleRing = new ParticleRing(entity.func_213303_ch(), 1, ParticleTypes.field_197633_z.func_197554_b(), 0.1, 360, 5, entity.field_70170_p, 1.0);
		particleRing.generateRing();
		
		// Both effects last 100 ticks. Amplifiers are zero-based, so 7 gives level VIII and 4 on
		// the next line gives level V.
		entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 100, 7));
		entity.func_195064_c(new EffectInstance(Effects.field_76438_s, 100, 4));
        this.cooldownComponent.startCooldown(entity, 1000.0f);
		
		return true;
	}
}
