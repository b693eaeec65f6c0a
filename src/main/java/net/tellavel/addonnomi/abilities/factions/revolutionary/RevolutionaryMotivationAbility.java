/*
 * Faction ability that buffs the user and every living entity in a box of 16 around them whose
 * stats report them as revolutionary. On use it plays a sound, draws a wide particle ring and
 * applies three effects to the user. For each qualifying entity it then draws a small ring and
 * applies the same three effects, and it finally starts the cooldown.
 */
package net.tellavel.addonnomi.abilities.factions.revolutionary;

import net.minecraft.entity.Entity;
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class RevolutionaryMotivationAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Revolutionary Motivation", AbilityCategory.FACTION, RevolutionaryMotivationAbility::new)
            .addDescriptionLine("Motivate all the revolutionaries near you and give them a boost!")
            .build();

    /**
     * Both values are public static and shared by all instances; effectDuration is reused for all
     * six effect applications.
     */
    public static int cooldown = 600;
    public static int effectDuration = 100;

    public RevolutionaryMotivationAbility(final AbilityCore<?> core) {
        super(core);
        isNew = true;

        this.addUseEvent(this::onUseEvent);
    }

    //the user and every nearby revolutionary (other factions are skipped) get the effects
    //absorption 2, regen 2 and strength 2

    private boolean onUseEvent(final LivingEntity entity, final IAbility ability) {

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187657_V, SoundCategory.PLAYERS, 1.0f, 1.0f);

        float radius = 16f;
        ParticleRing particleRing = new ParticleRing(entity.func_213303_ch(), radius, ParticleTypes.field_197633_z.func_197554_b(), 0.1, 45, 5, entity.field_70170_p, 1D);
        particleRing.generateRing();

        // The user is buffed before the loop and without any faction check, so a non-revolutionary
        // user still receives the effects.
        entity.func_195064_c(new EffectInstance(Effects.field_76444_x, effectDuration, 1));
        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, effectDuration, 1));
        entity.func_195064_c(new EffectInstance(Effects.field_76420_g, effectDuration, 1));

        for (final Entity nearbyEntity : entity.field_70170_p.func_72839_b(entity, entity.func_174813_aQ().func_72314_b(radius, radius, radius))) {
            // Non-living entities are skipped first, which the cast below relies on.
            if (!(nearbyEntity instanceof LivingEntity)) continue;
            LivingEntity target = (LivingEntity) nearbyEntity;

            final IEntityStats props = EntityStatsCapability.get(target);
            if (!props.isRevolutionary()) continue;

                // Each ally gets a ring of radius 1.5 centred on its own position, drawn in the
                // user's world.
                ParticleRing particleRing2 = new ParticleRing(target.func_213303_ch(), 1.5F, ParticleTypes.field_197633_z.func_197554_b(), 0.1, 360, 5, entity.field_70170_p, 1D);
                particleRing2.generateRing();
                // Amplifier 1 means level II of each effect, lasting effectDuration (100) ticks.
                target.func_195064_c(new EffectInstance(Effects.field_76444_x, effectDuration, 1));
                target.func_195064_c(new EffectInstance(Effects.field_76428_l, effectDuration, 1));
                target.func_195064_c(new EffectInstance(Effects.field_76420_g, effectDuration, 1));

        }
        // The cooldown starts even if no revolutionary was nearby.
        cooldownComponent.startCooldown(entity, cooldown);
        return true;
    }

}
