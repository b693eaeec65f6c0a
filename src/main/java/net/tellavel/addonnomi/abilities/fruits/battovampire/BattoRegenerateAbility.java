/*
 * Devil-fruit ability whose single use callback plays a sound, draws a small particle ring at the
 * user, applies two effects to the user and starts a cooldown of 1000.
 */
package net.tellavel.addonnomi.abilities.fruits.battovampire;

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

public class BattoRegenerateAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Regenerate", AbilityCategory.DEVIL_FRUITS, BattoRegenerateAbility::new)
            .addDescriptionLine("Sacrifice some hunger points for health points!")
            .build();

    /**
     * Both are public static and shared by all instances; effectDuration is in ticks, as
     * EffectInstance expects.
     */
    public static int effectDuration= 100;
    public static int cooldown = 1000;

    public BattoRegenerateAbility(final AbilityCore<BattoRegenerateAbility> core) {
        super(core);
        isNew = true;

        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(final LivingEntity entity, final IAbility ability) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 1.0f, 1.0f);

        ParticleRing particleRing = new ParticleRing(entity.func_213303_ch(), 1f, ParticleTypes.field_197633_z.func_197554_b(), 0.1, 360, 5, entity.field_70170_p, 1D);
        particleRing.generateRing();

        // Both effects use amplifier 4 (level V) for effectDuration ticks and are applied in the
        // same tick, so they start and end together.
        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, effectDuration, 4));
        entity.func_195064_c(new EffectInstance(Effects.field_76438_s, effectDuration, 4));

        // The cooldown is much longer than the effects: 1000 against 100.
        cooldownComponent.startCooldown(entity, cooldown);

        return true;
    }
}
