/*
 * A continuous self-buff that also enlarges the user. Using it starts continuity capped at
 * threshold. The start event emits a particle ring, plays a sound and sets the Pehkui base scale
 * to 1.1. Each tick re-applies four 10-tick effects. The end event plays a sound, resets the base
 * scale and starts the cooldown, so the enlargement lasts only as long as continuity.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

//uses pehkui for scaling
public class TimeRippleAbility extends Ability {

    public static final AbilityCore<TimeRippleAbility> INSTANCE = new AbilityCore.Builder<TimeRippleAbility>("Time Ripple", AbilityCategory.DEVIL_FRUITS, TimeRippleAbility::new)
            .addDescriptionLine("Replaces your body with a better one from an alternate timeline!")
            .build();

    /**
     * Continuity limit passed on use, shared by every instance as a mutable static.
     */
    public static int threshold = 300;
    /**
     * Passed to the cooldown component when continuity ends.
     */
    public static int cooldown = 600;

    /**
     * Wires the tick, end and start handlers; the constructor registers the component so these
     * events can fire.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);

    public TimeRippleAbility(AbilityCore<? extends Ability> core) {
        super(core);
        isNew = true;
        addComponents(continuousComponent);
        addUseEvent(this::onUseEvent);
    }


    private void onUseEvent(LivingEntity livingEntity, IAbility ability)
    {
        // Starts continuity capped at threshold (300); all other behaviour comes from the
        // component's events.
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityTick(LivingEntity player, IAbility ability) {
        // Each effect lasts 10 ticks and is renewed every tick, so all four lapse within 10 ticks
        // after continuity ends.
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 0));
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 10, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76430_j, 10, 0));
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 1));
    }

    private void onContinuityStart(LivingEntity player, IAbility ability) {
        // The ring is emitted once at the start rather than every tick.
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f, ParticleTypes.field_197616_i, 2, 360, 3, player.field_70170_p, 0);
        particleRing.generateRing();
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.0F, 1.0F);
        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        // Sets the scale to an absolute 1.1 rather than multiplying the current one, so a second
        // start does not grow the user further.
        scaleData.setScale(1.1f);
    }

    private void onContinuityEnd(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.0F, 1.0F);
        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        // Resetting the base scale undoes the start's 1.1; it must run before the cooldown starts
        // for the user to return to normal size.
        scaleData.resetScale();
        cooldownComponent.startCooldown(player, cooldown);
    }

}
