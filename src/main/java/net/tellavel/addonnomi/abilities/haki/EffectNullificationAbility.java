/*
 * Defines a haki ability that, once canEnableHaki allows it and the overuse check passes, spawns a
 * particle ring at the player, plays a sound, calls func_195061_cb on the player, applies a short
 * effect and starts a cooldown. The constructor registers the can-use check and onUseEvent, and
 * the can-use check gates the use event.
 */
package net.tellavel.addonnomi.abilities.haki;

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

public class EffectNullificationAbility extends Ability
{
    public static final AbilityCore<EffectNullificationAbility> INSTANCE = new AbilityCore.Builder<EffectNullificationAbility>("Effect Nullification", AbilityCategory.HAKI, EffectNullificationAbility::new)
            .addDescriptionLine("Use your immense haki power to overcome any negative effect you have!")
            .build();

    public EffectNullificationAbility(AbilityCore<EffectNullificationAbility> core) {
        super(core);
        this.isNew = true;

        this.addCanUseCheck(HakiHelper::canEnableHaki);
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability)
    {
        // Overuse is checked with the limit 2999 before anything else. When it reports true, the
        // method returns false, and no particles, sound, effect or cooldown follow.
        boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(player, 2999);
        if(isOnMaxOveruse)
        {
            return false;
        }

        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5F, ParticleTypes.field_197601_L.func_197554_b(), 0.2F, 360, 3, player.field_70170_p, 0.4F);
        particleRing.generateRing();

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.0F, 1.0F);
        player.func_195061_cb();
        // The EffectInstance lasts 30 ticks at amplifier 4. The 240.0F cooldown starts only on
        // this successful path.
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 30, 4));
        this.cooldownComponent.startCooldown(player, 240.0F);
        return true;
    }
}
