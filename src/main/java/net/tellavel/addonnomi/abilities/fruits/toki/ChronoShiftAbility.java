/*
 * A self-buff ability run by a continuous component. Using it starts continuity with the threshold
 * as its limit. The start event plays a sound and applies one long effect. Each tick re-applies
 * two short effects and emits a particle ring around the user. The end event plays a second sound
 * and only then starts the cooldown. The static tuning fields are shared by all instances.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class ChronoShiftAbility extends Ability {
    public static final AbilityCore<ChronoShiftAbility> INSTANCE = new AbilityCore.Builder<ChronoShiftAbility>("Chrono Shift", AbilityCategory.DEVIL_FRUITS, ChronoShiftAbility::new)
            .addDescriptionLine("Speed time up for yourself!")
            .build();

    public static int threshold = 300;
    public static int cooldown = 600;
    public static int effectDuration = 80;
    /**
     * Wires the start, tick and end handlers below into the component; the constructor must also
     * register it through addComponents.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);


    public ChronoShiftAbility(AbilityCore<? extends Ability> core) {
        super(core);
        isNew = true;
        addComponents(continuousComponent);
        // Using the ability does nothing but start continuity; all effects come from the
        // component's events.
        addUseEvent(this::onUseEvent);
    }


    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        // Passes the static threshold (300) as the continuity limit.
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityEnd(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // The cooldown begins when continuity ends, not when the ability is used, so it runs after
        // the full active period.
        cooldownComponent.startCooldown(player, cooldown);
    }

    private void onContinuityStart(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Applied once, lasting effectDuration (80) at amplifier 4, so it can outlast the start
        // but is not refreshed by ticks.
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, effectDuration, 4));
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {
        // A 10-tick duration re-applied on every tick keeps these effects running through
        // continuity and lets them lapse within 10 ticks after it ends.
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 6));
        player.func_195064_c(new EffectInstance(Effects.field_76422_e, 10, 2));
        // A fresh ring is built and emitted on every tick, following the user's position.
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f, ParticleTypes.field_197632_y, 0, 360, 20, player.field_70170_p, 0);
        particleRing.generateRing();
    }

}
