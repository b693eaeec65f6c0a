/*
 * Defines an imbuing, explosion-element devil-fruit ability that fires one projectile per use. The
 * use handler builds the projectile from the user's world, the user and this ability, and
 * configures its launch from the user. It then adds the projectile to that world, plays a sound at
 * the user's block position and starts a 300 cooldown. No state is kept between uses apart from
 * the cooldown.
 */
package net.tellavel.addonnomi.abilities.riki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.riki.MountainHurlProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class MountainHurlAbility extends Ability
{
    public static final AbilityCore<MountainHurlAbility> INSTANCE = new AbilityCore.Builder<>
            ("Mountain Hurl", AbilityCategory.DEVIL_FRUITS, MountainHurlAbility::new)
            .addDescriptionLine("Hurl a mountain at your enemies!")
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.EXPLOSION)
            .build();

    public MountainHurlAbility(AbilityCore<MountainHurlAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility ability)
    {
        MountainHurlProjectile proj = new MountainHurlProjectile(player.field_70170_p, player, this);
        // The launch is configured before the projectile is added on the next line. The user is
        // passed along with two of its fields, followed by 0, 5.0 and 1.0.
        proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0, 5.0f, 1.0f);

        player.field_70170_p.func_217376_c(proj);

        player.field_70170_p.func_184133_a(null,
                player.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS,
                1f, 1f);
        // The cooldown starts right after the projectile is spawned, so it runs from the moment of
        // firing.
        this.cooldownComponent.startCooldown(player, 300.0F);
    }
}
