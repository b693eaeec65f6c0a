/*
 * Defines a punch-based devil-fruit ability that acts on whatever it hits. On a hit it applies a
 * 100-tick status effect to the target, plays the same sound at the user and at the target, and
 * builds a particle ring from the target. The punch base class drives the flow through the
 * overridden hooks: a 300 punch cooldown, a use limit of 1, and an activation check tied to the
 * inherited continuous component.
 */
package net.tellavel.addonnomi.abilities.riki;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class StrengthSupportAbility extends PunchAbility2
{
    public static final AbilityCore<StrengthSupportAbility> INSTANCE = new AbilityCore.Builder<>
            ("Strength Support", AbilityCategory.DEVIL_FRUITS, StrengthSupportAbility::new)
            .addDescriptionLine("Hit your allies to give them a solid strength boost!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    public StrengthSupportAbility(AbilityCore<StrengthSupportAbility> core)
    {
        super(core);
        this.isNew = true;
    }

    @Override
    public float getPunchCooldown()
    {
        // Supplied to the punch base class as the cooldown to use after a punch.
        return 300;
    }

    @Override
    public void onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource)
    {

        // 100 ticks is 5 seconds. Amplifier 2 is level III.
        target.func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 2));

        player.field_70170_p.func_184133_a(null,
                player.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS,
                1f, 1f);

        // The same sound is played a second time at the target's block position in the target's
        // world, so it sounds at both ends of the hit.
        target.field_70170_p.func_184133_a(null,
                target.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS,
                1f, 1f);

        // The ring starts from the target's position field but is placed in the user's world
        // field.
        ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5F, ParticleTypes.field_197614_g.func_197554_b(), 1.0D, 360, 5, player.field_70170_p, 1.0D);
        particleRing.generateRing();
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // The predicate ignores the entity it is given. It only checks whether this ability's
        // inherited continuous component is currently continuous.
        return entity -> this.continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit()
    {
        // Reported to the punch base class as the use limit.
        return 1;
    }

}
