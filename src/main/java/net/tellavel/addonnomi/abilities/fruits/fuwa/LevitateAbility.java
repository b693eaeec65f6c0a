/*
 * A punch ability whose hit gives the target the effect used for levitation at amplifier 19 for
 * effectDuration ticks and plays one sound at the attacker and one at the target. Its cooldown and
 * effect length live in static fields shared by every instance, and canActivate depends only on
 * the inherited continuous component. It is the weakest of the single-target punches in this
 * package.
 */
package net.tellavel.addonnomi.abilities.fruits.fuwa;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class LevitateAbility extends PunchAbility2 {
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Levitate", AbilityCategory.DEVIL_FRUITS,
    		LevitateAbility::new)
            .addDescriptionLine("Hit your enemy to make them levitate!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();
    
    /**
     * Static and mutable, so a change here affects every LevitateAbility; getPunchCooldown widens
     * it to float.
     */
    public static int cooldown = 100;
    /**
     * Three seconds of effect at 20 game ticks per second.
     */
    public static int effectDuration = 60;
    
    @Override
    public float getPunchCooldown() {
        return cooldown;
    }
    public LevitateAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        //Levitate the target
        target.func_195064_c(new EffectInstance(Effects.field_188424_y, effectDuration, 19));
        // Each sound plays in its own entity's world at that entity's block position, so the
        // attacker and the target each get one.
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187789_eW, SoundCategory.PLAYERS, 1, 1);
        return true;
    }
    @Override
    public Predicate<LivingEntity> canActivate() {
        return entity -> this.continuousComponent.isContinuous();
    }

	@Override
	public int getUseLimit() {
		return 1;
	}
}
