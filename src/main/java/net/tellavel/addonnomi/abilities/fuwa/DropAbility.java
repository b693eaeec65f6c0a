/*
 * Punch ability that, on a hit, holds the target with high-level paralysis and places an anvil
 * block twenty blocks above it, with sound and a particle ring at the target. PunchAbility2
 * handles the punch and calls onHitEffect with the struck target; this class supplies the hit
 * effect, a 140 punch cooldown, a use limit of 1 and an activation check tied to the inherited
 * continuous component.
 */
package net.tellavel.addonnomi.abilities.fuwa;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DropAbility extends PunchAbility2 {
	
	public static final AbilityCore<DropAbility> INSTANCE = new AbilityCore.Builder<DropAbility>("Drop", AbilityCategory.DEVIL_FRUITS, DropAbility::new)
	.addDescriptionLine("Drops an anvil on your enemy's head!")
	.setSourceHakiNature(SourceHakiNature.HARDENING)
	.build();

	public DropAbility(AbilityCore<DropAbility> core) {
		super(core);
		this.isNew = true;
	}

	@Override
	public float getPunchCooldown() {
		return 140;
	}

	@Override
	public void onHitEffect(LivingEntity user, LivingEntity target, ModDamageSource modDamageSource) 
	{
		
			Block anvil = Blocks.field_196718_eZ;
			// BlockPos floors its doubles, so a target at y 64.3 gives a block position at y 84.
			BlockPos loc = new BlockPos(target.func_226277_ct_(), target.func_226278_cu_() + 20, target.func_226281_cx_());
			// Paralysis for 60 ticks at amplifier 99, applied before the block is placed.
			target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 99));
			// The block is set only if that spot holds Blocks.field_150350_a; otherwise nothing is
			// placed and whatever is there stays.
			if (target.field_70170_p.func_180495_p(loc).func_177230_c() == Blocks.field_150350_a)
				target.field_70170_p.func_180501_a(loc, anvil.func_176223_P(), 3);
			user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);
			target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1.0F, 1.0F);

			// The ring is centred on the target but built in the user's world.
			ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5f, ParticleTypes.field_197613_f.func_197554_b(), 0.5, 360, 5, user.field_70170_p, 0);
			particleRing.generateRing();

	}

	@Override
	public Predicate<LivingEntity> canActivate() 
	{
		// The entity argument is ignored; activation depends only on whether this ability's own
		// inherited continuous component is running.
		return (entity) -> this.continuousComponent.isContinuous();
	}
	
	@Override
	public int getUseLimit()
	{
       // Same fixed value of 1 as the other PunchAbility2 subclasses in this package.
       return 1;
    }
}
