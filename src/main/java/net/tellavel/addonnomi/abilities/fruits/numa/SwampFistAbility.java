/*
 * Punch ability on PunchAbility2 that paralyses its target on hit, plays a sound at both entities,
 * and takes 5 off the value read by func_110143_aJ. It can only be activated while the inherited
 * continuous component is active, it reports a use limit of 1, and it gives its 120 cooldown
 * through getPunchCooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.numa;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@SuppressWarnings("deprecation")
public class SwampFistAbility extends PunchAbility2
{
    public static final AbilityCore<SwampFistAbility> INSTANCE = new AbilityCore.Builder<SwampFistAbility>("Swamp Fist", AbilityCategory.DEVIL_FRUITS, SwampFistAbility::new)
        .addDescriptionLine("Hit your enemy to make them immobile!").setSourceHakiNature(SourceHakiNature.HARDENING).build();

    public static int cooldown = 120;
    public static int effectDuration = 40;

    @Override
    public float getPunchCooldown()
    {
        // The static int is widened to float and read on each call, so changing the field changes
        // later cooldowns.
        return cooldown;
    }

    public SwampFistAbility(AbilityCore<SwampFistAbility> core)
    {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource)
    {
        // Paralysis is applied for effectDuration ticks, 40 by default, at amplifier 1.
        target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), effectDuration, 1));

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1F, 1F);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187882_fq, SoundCategory.PLAYERS, 1F, 1F);

        // This writes back 5 less than the current value directly, separately from the damage
        // source passed in.
        target.func_70606_j(target.func_110143_aJ() - 5f);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // The lambda reads the component on each check, so activation is allowed only while the
        // continuous state is on.
        return (entity) -> this.continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit()
    {
        return 1;
    }
}
