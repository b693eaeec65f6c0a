/*
 * Toggles a timed powered-up state. Using the ability triggers a ContinuousComponent: its start
 * event plays a sound, emits particles and enlarges the user, its tick event keeps three potion
 * effects refreshed, and its end event undoes all of it and starts the cooldown. The start, tick
 * and end events share the scale and the effects, so a change to what start or tick applies needs
 * the matching removal in onContinuityEnd.
 */
package net.tellavel.addonnomi.abilities.fruits.riki;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class StrengthAbility extends Ability {

    public static final AbilityCore<StrengthAbility> INSTANCE = new AbilityCore.Builder<StrengthAbility>("Strength", AbilityCategory.DEVIL_FRUITS, StrengthAbility::new)
            .addDescriptionLine("Make yourself super strong!")
            .setSourceHakiNature(SourceHakiNature.HARDENING).build();

    /**
     * Handed to triggerContinuity as the limit for the continuous state. It is static, so it is
     * shared by every instance.
     */
    public static int threshold = 400;

    public static int cooldown = 400;

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);

    public StrengthAbility(AbilityCore<?> core) {
        super(core);
        this.isNew = true;

        this.addComponents(continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityStart(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187514_aD, SoundCategory.PLAYERS, 1.0F, 1.0F);
        
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f,
                ParticleTypes.field_197614_g.func_197554_b(), 1, 360, 5, player.field_70170_p, 1);
        particleRing.generateRing();

        // Grow the entity while the ability is active
        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        // setScale sets an absolute base scale rather than multiplying, so a second start still
        // gives 1.2 and not 1.44.
        scaleData.setScale(1.2F);
    }

    private void onContinuityTick(LivingEntity player, IAbility ability) {
        // Each effect lasts 10 ticks and is renewed on every tick. Amplifiers 6, 2 and 3 mean
        // levels VII, III and IV.
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 10, 6));
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 2));
        player.func_195064_c(new EffectInstance(Effects.field_76438_s, 10, 3));
    }

    private void onContinuityEnd(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187515_aE, SoundCategory.PLAYERS, 1.0F, 1.0F);

        // Removing the effects here ends them at once, instead of letting the last 10-tick refresh
        // run out after the state is over.
        player.func_195063_d(Effects.field_76420_g);
        player.func_195063_d(Effects.field_76421_d);
        player.func_195063_d(Effects.field_76438_s);

        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        scaleData.resetScale();

        // The cooldown begins when the continuous state ends, not when the ability is used.
        cooldownComponent.startCooldown(player, cooldown);
    }

}
