/*
 * Switches two ability flags on a PlayerEntity for the length of a continuity run. Use hands
 * threshold to the ContinuousComponent. Start sets both flags true and calls func_71016_p. End
 * clears them unless func_184812_l_ or func_175149_v returns true, and then calls func_71016_p
 * again. While the run lasts, the tick callback uses tickCount to draw stacked particle rings and
 * rebuild an effect on every tenth call. Both start and end cast to PlayerEntity.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class FlowerHoverAbility extends Ability {

    public static final AbilityCore<FlowerHoverAbility> INSTANCE = new AbilityCore.Builder<>(
            "Flower Hover",
            AbilityCategory.DEVIL_FRUITS,
            FlowerHoverAbility::new
    )
            .addDescriptionLine("Make yourself fly by growing a big flower on your head!")
            .build();

    public static int threshold = 600;
    public static int cooldown = 300;

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd)
            .addStartEvent(this::onContinuityStart);

    // tick counter for spawning the flower particles
    private int tickCount = -1;

    public FlowerHoverAbility(AbilityCore<FlowerHoverAbility> core) {
        super(core);

        this.isNew = true;
        this.addComponents(continuousComponent);

        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }


    private void onContinuityTick(LivingEntity player, IAbility ability) {
        if (player.field_70170_p.field_72995_K) return;

        tickCount++;
        // Trace: the calls give 0 (draw), then 1 through 9 (return), then 10 (draw, reset to 0),
        // then 1 again. So drawing happens on every tenth call, and the counter only advances
        // while field_72995_K is false.
        if (tickCount % 10 != 0) return;
        tickCount = 0;

        // i steps by 0.2 from 0 while it is below 1.8. Rings with i below 1 use the first particle
        // type with 60 as the seventh argument; the rest use the second type with 20.
        for (float i = 0; i < 1.8f; i += 0.2f) {
            if (i < 1) {
                ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197599_J.func_197554_b(), 0.0, 360, 60, player.field_70170_p, 2.1f);
                particleRing.generateRing();
            } else {
                ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197613_f.func_197554_b(), 0.0, 360, 20, player.field_70170_p, 2.1f);
                particleRing.generateRing();
            }

        }

        // Rebuilt only on drawing calls, with a 10-tick duration that matches the ten-call spacing
        // when one tick event runs per tick.
        player.func_195064_c(new EffectInstance(Effects.field_204839_B, 10, 0));
    }

    private void onContinuityStart(LivingEntity livingEntity, IAbility ability) {
            // The cast throws ClassCastException for any LivingEntity that is not a PlayerEntity;
            // the same holds in onContinuityEnd.
            PlayerEntity player = (PlayerEntity) livingEntity;
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187577_bU, SoundCategory.PLAYERS, 1f, 1f);

                player.field_71075_bZ.field_75101_c = true;
          player.field_71075_bZ.field_75100_b = true;

           player.func_71016_p();
            }

         private void onContinuityEnd(LivingEntity livingEntity, IAbility ability) {
              PlayerEntity player = (PlayerEntity) livingEntity;

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1f, 1f);

                 // The flags are cleared only when both checks return false; otherwise they keep
                 // their current values. func_71016_p is called in either case.
                 if (!player.func_184812_l_() && !player.func_175149_v()) {
                     player.field_71075_bZ.field_75101_c = false;
                     player.field_71075_bZ.field_75100_b = false;
                 }
                 player.func_71016_p();

                cooldownComponent.startCooldown(player, cooldown);
            }
        }
