/*
 * A punch ability that, when a hit lands, applies four timed effects to the target, plays the same
 * sound at the attacker's position and at the target's, lowers the target's value by a flat 5.0F
 * and draws a particle ring at the target. Arming the punch is allowed only while the inherited
 * continuous component reports continuity. The static cooldown and effectDuration are read at each
 * call, so changing them affects every instance from the next punch on.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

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

public class AgeUpAbility extends PunchAbility2 {

    /**
     * Registers the ability under the devil-fruit category with hardening haki nature; the
     * constructor reference creates each instance from this core.
     */
    public static final AbilityCore<AgeUpAbility> INSTANCE = new AbilityCore.Builder<AgeUpAbility>("Age Up", AbilityCategory.DEVIL_FRUITS, AgeUpAbility::new)
            .addDescriptionLine("Age your enemy up, making them old and fragile!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();


    /**
     * Static and mutable, so it is shared by every instance; getPunchCooldown hands it back as a
     * float.
     */
    public static int cooldown = 140;
    /**
     * Tick duration shared by all four effects applied on hit.
     */
    public static int effectDuration = 60;

    public AgeUpAbility(AbilityCore<AgeUpAbility> core) {
        super(core);
        isNew = true;
    }

    @Override
    public float getPunchCooldown() {
        return cooldown;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        // The last argument is a zero-based amplifier, so 1 and 2 mean levels two and three.
        target.func_195064_c(new EffectInstance(Effects.field_76421_d, effectDuration, 1));
        target.func_195064_c(new EffectInstance(Effects.field_76437_t, effectDuration, 2));
        target.func_195064_c(new EffectInstance(Effects.field_76440_q, effectDuration, 1));
        target.func_195064_c(new EffectInstance(Effects.field_76419_f, effectDuration, 2));
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187831_fR, SoundCategory.PLAYERS, 1.0F, 1.0F);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187831_fR, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Writes back the read value minus 5.0F, for example 12.0 becomes 7.0, no matter how the
        // hit itself was scored.
        target.func_70606_j(target.func_110143_aJ() - 5.0F);
        // A new ring is built and emitted on each hit, centred on the target's current position.
        ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5f, ParticleTypes.field_229427_ag_.func_197554_b(), -1, 360, 10, target.field_70170_p, 1);
        particleRing.generateRing();
        return true;
    }


    @Override
    public Predicate<LivingEntity> canActivate() {
        // The entity argument is ignored; the answer depends only on the inherited continuous
        // component's state.
        return entity -> continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit() {
        return 1;
    }
}
