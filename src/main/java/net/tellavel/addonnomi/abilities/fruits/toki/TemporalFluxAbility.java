/*
 * An area ability that hinders nearby enemies while continuity lasts. Each tick it gathers living
 * entities within range of the user's block position that match the enemy-faction predicate. It
 * applies three 20-tick effects to each of them and, for player targets, clears a flag and calls
 * func_71016_p. It then buffs the user and draws a particle sphere sized by range. The start and
 * end events run the same query only to play a sound to player targets, and the end event also
 * starts the cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TemporalFluxAbility extends Ability {

    public static final AbilityCore<TemporalFluxAbility> INSTANCE = new AbilityCore.Builder<TemporalFluxAbility>("Temporal Flux", AbilityCategory.DEVIL_FRUITS, TemporalFluxAbility::new)
            .addDescriptionLine("Allows the user to slow down time for others!")
            .setSourceType(SourceType.UNKNOWN)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Radius used by all three entity queries and passed as the size of the particle sphere, so
     * changing it changes both together.
     */
    public static int range = 15;
    public static int cooldown = 400;
    /**
     * Continuity limit passed when the ability is used.
     */
    public static int threshold = 100;

    /**
     * The component drives the whole ability; start, tick and end all run the same nearby-enemy
     * query.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);


    public TemporalFluxAbility(AbilityCore<? extends Ability> core) {
        super(core);
        isNew = true;
        addComponents(continuousComponent);
        addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        // Starts continuity capped at threshold (100).
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityEnd(LivingEntity player, IAbility iAbility) {
        // The query is rebuilt on each call, so the targets that hear the end sound are the ones
        // in range at that moment, not those present at the start.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        for(LivingEntity target : targets) {
            if (target instanceof PlayerEntity) {
                // Only player targets hear it, each at their own position; other targets are
                // passed over.
                target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187837_fU, SoundCategory.PLAYERS, 1.0F, 1.0F);

            }
        }
        // The cooldown starts after the loop, once continuity has ended.
        cooldownComponent.startCooldown(player, cooldown);

    }

    private void onContinuityStart(LivingEntity player, IAbility iAbility) {
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        for(LivingEntity target : targets) {
            if (target instanceof PlayerEntity) {
                // Plays the start sound for player targets in range at activation.
                target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187839_fV, SoundCategory.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // Drops the user from the list in case the predicate matched them; if they are absent,
        // remove leaves the list unchanged.
        targets.remove(player);
        for(LivingEntity target : targets) {
            // The 20-tick durations are renewed every tick, so a target that leaves range keeps
            // the effects for at most 20 more ticks.
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 2));
            target.func_195064_c(new EffectInstance(Effects.field_204839_B, 20, 2));
            target.func_195064_c(new EffectInstance(Effects.field_76419_f, 20, 0));
            if (target instanceof PlayerEntity) {
                PlayerEntity playerTarget = (PlayerEntity)target;
                // Done every tick for each player target in range, so the flag is cleared again
                // even if something sets it between ticks.
                playerTarget.field_71075_bZ.field_75100_b = false;
                playerTarget.func_71016_p();
            }
        }
        // The user's buffs are applied after the target loop and do not depend on whether any
        // target was found.
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 20, 2));
        player.func_195064_c(new EffectInstance(Effects.field_76422_e, 20, 2));
        // The sphere is centred on the user, with range as its second argument and 15 as its last.
        ParticleSphere particleSphere = new ParticleSphere(player.func_213303_ch() , range, ParticleTypes.field_197613_f.func_197554_b(), player.field_70170_p, 15);
        particleSphere.generateSphere();
    }


}
