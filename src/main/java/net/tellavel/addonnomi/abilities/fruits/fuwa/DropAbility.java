/*
 * A punch ability whose hit gives the target a strong effect and places the block held in anvil
 * twenty blocks above the target, but only if that spot holds Blocks.field_150350_a. It then plays
 * a sound at the player and at the target and draws a particle ring in the player's world. The
 * builder registers the ability as INSTANCE. getPunchCooldown reports the shared cooldown, and
 * canActivate depends only on the inherited continuous component.
 */
package net.tellavel.addonnomi.abilities.fruits.fuwa;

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
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Drop", AbilityCategory.DEVIL_FRUITS,
    		DropAbility::new)
            .addDescriptionLine("Drops an anvil on your enemy's head!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
    
    /**
     * Static and non-final, so one value is shared by every DropAbility instance and a change at
     * runtime affects all of them; getPunchCooldown widens it to float.
     */
    public static int cooldown = 140;
    
    @Override
    public float getPunchCooldown() {
        return cooldown;
    }
    public DropAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        //Select the block
        Block anvil = Blocks.field_196718_eZ;
        // Place the block 20 blocks above the target
        BlockPos loc = new BlockPos(target.func_226277_ct_(), target.func_226278_cu_() + 20, target.func_226281_cx_());
        // EffectInstance takes its duration in game ticks, so 60 is three seconds at 20 ticks per
        // second; amplifier 99 means effect level 100.
        target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 99));
        // Any other block at that position is left as it is, and the sounds and ring below still
        // run whether or not the block was placed.
        if (target.field_70170_p.func_180495_p(loc).func_177230_c() == Blocks.field_150350_a)
            target.field_70170_p.func_180501_a(loc, anvil.func_176223_P(), 3);
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
        target.field_70170_p.func_184133_a(
                null, target.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
        ParticleRing particleRing = new ParticleRing(
                target.func_213303_ch(), 1.5f, ParticleTypes.field_197613_f.func_197554_b(), 0.5, 360, 5, player.field_70170_p, 0);
        particleRing.generateRing();
        return true;
    }
    @Override
    public Predicate<LivingEntity> canActivate() {
        // The predicate ignores its entity argument and tests only this ability's own continuous
        // component, so it gives the same answer for any entity.
        return entity -> this.continuousComponent.isContinuous();
    }

	@Override
	public int getUseLimit() {
		return 1;
	}
}
