/*
 * Passive logia invulnerability for this fruit, built on LogiaInvulnerabilityAbility with an addon
 * particle effect and registered through one shared AbilityCore. It hooks a side effect so that
 * when the base class invokes onLogiaEffect, the attacker receives a 40-tick effect at amplifier
 * 1.
 */
package net.tellavel.addonnomi.abilities.fruits.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.tellavel.addonnomi.init.AddonParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class NumaLogiaAbility extends LogiaInvulnerabilityAbility
{
    public static final AbilityCore<NumaLogiaAbility> INSTANCE = new AbilityCore.Builder<NumaLogiaAbility>("Logia Invulnerability Numa", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NumaLogiaAbility::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();

    public NumaLogiaAbility(AbilityCore<NumaLogiaAbility> core)
    {
        super(core, null, AddonParticleEffects.REAL_NUMA_LOGIA);
        // This is assigned after the super call, so the base class's onLogiaEffect hook calls
        // sideEffect with the target and the attacker.
        this.onLogiaEffect = this::sideEffect;
    }
    
    public boolean sideEffect(LivingEntity target, LivingEntity attacker)
    {
        // 40 ticks is two seconds at the standard 20 ticks per second, and amplifier 1 is the
        // second effect level.
        attacker.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 1));
        return false;
    }



}
