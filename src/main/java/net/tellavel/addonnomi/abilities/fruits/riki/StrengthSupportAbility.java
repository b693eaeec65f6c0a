/*
 * Turns a punch into an ally buff. PunchAbility2 handles the punch itself, and this subclass
 * supplies the cooldown, a use limit of one, the activation check and the on-hit effect. That
 * effect gives the struck target a timed potion effect, with sound at both entities and particles
 * at the target.
 */
package net.tellavel.addonnomi.abilities.fruits.riki;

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

public class StrengthSupportAbility extends PunchAbility2 {

    public static final AbilityCore<StrengthSupportAbility> INSTANCE = new AbilityCore.Builder<StrengthSupportAbility>("Strength Support", AbilityCategory.DEVIL_FRUITS, StrengthSupportAbility::new)
            .addDescriptionLine("Hit your allies to give them a solid strength boost!")
            .setSourceHakiNature(SourceHakiNature.HARDENING).build();

    public static int cooldown = 300;

    public static int effectDuration = 100;

    public StrengthSupportAbility(AbilityCore<?> core) {
        super(core);
        this.isNew = true;
        
    }

    @Override
    public float getPunchCooldown() {
        // The int cooldown of 300 is widened to the float that the overridden method returns.
        return cooldown;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {

        // Amplifier 2 gives level III for effectDuration ticks, so 100 ticks is 5 seconds.
        target.func_195064_c(new EffectInstance(Effects.field_76420_g, effectDuration, 2));
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // The sound plays in each entity's world at its own position, so it is heard at both the
        // user and the target.
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.0F, 1.0F);
        ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5f,
                ParticleTypes.field_197614_g.func_197554_b(), 1, 360, 5, player.field_70170_p, 1);
        particleRing.generateRing();
        
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // continuousComponent is not declared in this class, so it is the one inherited from
        // PunchAbility2, not the one in StrengthAbility. The entity passed to the predicate is
        // ignored.
        return (entity) -> continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit() {
        return 1;
    }
}
