/*
 * Defines a racial punch ability whose hit removes a flat 20 from the target's health value,
 * applies bleeding at amplifier 2 for 60 ticks and plays a sound at the target. It can only be
 * activated while its own continuous component is active, it allows one use, and its punch
 * cooldown comes from the static cooldown field. Unlocking requires a race string of
 * "mineminenomi:lunarian" and at least 5000 doriki.
 */
package net.tellavel.addonnomi.abilities.races.lunarian;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LunarianCutAbility extends PunchAbility2 {
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Lunarian Cut", AbilityCategory.RACIAL, LunarianCutAbility::new)
            .addDescriptionLine("Hit your enemy to make them bleed!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(LunarianCutAbility::canUnlock)
            .build();

    /**
     * getPunchCooldown returns this as a float; the field is not final, so a change applies to
     * every instance.
     */
    public static int cooldown = 100;
    public static int effectDuration = 60;

    public LunarianCutAbility(AbilityCore<? extends PunchAbility2> core) {
        super(core);
        this.isNew = true;
    }

    public float getPunchCooldown() { return cooldown; }

    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        // The value read by func_110143_aJ, minus 20, is written back with func_70606_j, so a
        // target at 30 ends at 10.
        target.func_70606_j(target.func_110143_aJ() - 20.0f);
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), effectDuration, 2));
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1.0F, 1.0F);
        return true;
    }

    public Predicate<LivingEntity> canActivate() {
        // The predicate ignores the entity it is given and depends only on this ability's own
        // continuous state.
        return (entity) -> this.continuousComponent.isContinuous();
    }

    public int getUseLimit() {
        return 1;
    }
    
    // Unlock conditions
    private static boolean canUnlock(LivingEntity user) {
    	IEntityStats props = EntityStatsCapability.get(user);
    	boolean raceCheck = props.getRace().toString().equals("mineminenomi:lunarian");
    	
    	// The doriki threshold is inclusive, so exactly 5000 unlocks the ability.
    	return raceCheck && props.getDoriki() >= 5000;
    }
}
