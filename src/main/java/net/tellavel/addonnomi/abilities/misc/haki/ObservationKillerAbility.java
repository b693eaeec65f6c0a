/*
 * Blinds nearby enemies with haki when used. The use event first checks for haki overuse, then
 * plays a sound at the user, then applies a level-0 effect to each living entity within range that
 * the enemy-faction predicate accepts, and last starts the cooldown. The static tuning fields are
 * read on every use, so a changed value applies from the next use on.
 */
package net.tellavel.addonnomi.abilities.misc.haki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.tellavel.addonnomi.init.AddonSounds;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ObservationKillerAbility extends Ability {
    public static final AbilityCore<ObservationKillerAbility> INSTANCE = new AbilityCore.Builder<>("Observation Killer", AbilityCategory.HAKI, ObservationKillerAbility::new)
            .addDescriptionLine("Use your haki to blind the observation of every enemy around you!")
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * These are public mutable statics shared by every instance. ConfigTest shows range replaced
     * by a config value and effectDuration written to the config file with its default of 200.
     */
    public static int cooldown = 400;
    public static int overuse = 3999;
    public static int range = 20;
    /**
     * The duration is in ticks, as the EffectInstance constructor takes it.
     */
    public static int effectDuration = 200;

    public ObservationKillerAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addCanUseCheck(HakiHelper::canEnableHaki);
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability) {
        // Returning here skips the sound, the effect and the cooldown, so an attempt refused for
        // overuse starts no cooldown.
        if (HakiHelper.checkForHakiOveruse(player, overuse)) return false;

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), AddonSounds.OBSERVATION_KILLER.get(), SoundCategory.PLAYERS, 1, 1);
        // Enemies around can no longer observe: they are blinded
        for (LivingEntity target : WyHelper.getNearbyLiving(player.func_213303_ch(), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player)))
            target.func_195064_c(new EffectInstance(Effects.field_76440_q, effectDuration, 0));
        // The cooldown starts after the loop whether or not any enemy was in range, so a use with
        // no one around still costs the full cooldown.
        cooldownComponent.startCooldown(player, cooldown);
        return true;
    }
}
