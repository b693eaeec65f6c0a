/*
 * Implements a haki ability that clears the user's harmful effects in one use. Past the overuse
 * threshold it is refused. Otherwise it shows a particle ring and plays a sound, removes each
 * effect that is not beneficial, grants a 30-tick effect at amplifier 4 and starts a 240-tick
 * cooldown.
 */
package net.tellavel.addonnomi.abilities.misc.haki;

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
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;

public class EffectNullificationAbility extends Ability {
    public static final AbilityCore<EffectNullificationAbility> INSTANCE = new AbilityCore.Builder<>("Effect Nullification", AbilityCategory.HAKI, EffectNullificationAbility::new)
            .addDescriptionLine("Use your immense haki power to overcome any negative effect you have!")
            .build();

    /**
     * These are static, so changing them retunes every instance.
     */
    public static int cooldown = 240;
    public static int overuse = 2999;

    public EffectNullificationAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addCanUseCheck(HakiHelper::canEnableHaki);
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability) {

        final boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(player, overuse);
        // Returning false here skips everything below, including the cooldown.
        if (isOnMaxOveruse) return false;

        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f, ParticleTypes.field_197601_L.func_197554_b(), 0.2f, 360, 3, player.field_70170_p, 0.4f);

        particleRing.generateRing();
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1, 1);
        // Remove every harmful effect, beneficial ones stay
        for (EffectInstance effect : player.func_70651_bq().toArray(new EffectInstance[0])) {
            if (effect.func_188419_a().func_188408_i()) continue;

            // Removal runs against the array copy made in the loop header, so the live effect
            // collection is never changed while it is being walked.
            player.func_195063_d(effect.func_188419_a());
        }
        // This effect is added after the purge, so the loop above can never remove it.
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 30, 4));
        cooldownComponent.startCooldown(player, cooldown);
        return true;
    }
}
