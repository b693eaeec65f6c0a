/*
 * Implements a haki ability that lifts the user 15 blocks, charges for 60 ticks, then fires a
 * GalaxyImpactProjectile the way the user faces. Once the use event passes the overuse check, the
 * charge component's start, tick and end events run the whole sequence. The class reports fall
 * damage through IFallDamageBlockingAbility. Firing clears hasFallDamage, and it stays cleared
 * until resetFallDamage is called.
 */
package net.tellavel.addonnomi.abilities.misc.haki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.misc.haki.GalaxyImpactProjectile;
import net.tellavel.addonnomi.init.AddonSounds;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IFallDamageBlockingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;

public class GalaxyImpactAbility extends Ability implements IFallDamageBlockingAbility {
    public static final AbilityCore<GalaxyImpactAbility> INSTANCE = new AbilityCore.Builder<>("Galaxy Impact", AbilityCategory.HAKI, GalaxyImpactAbility::new)
            .addDescriptionLine("Leap in the air and throw a mighty punch causing massive damage!")
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this, true)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    /**
     * Read through hasFallDamage(). It is true during the leap and the charge, and false from the
     * shot until resetFallDamage.
     */
    private boolean hasFallDamage = true;

    public static int chargeTime = 60;
    public static int cooldown = 700;
    public static int overuse = 4999;

    public GalaxyImpactAbility(AbilityCore core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent);
        this.addCanUseCheck(HakiHelper::canEnableHaki);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility ability) {

        final boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(player, overuse);
        // Past the overuse threshold, nothing happens and no cooldown starts.
        if (isOnMaxOveruse) return;

        this.chargeComponent.startCharging(player, chargeTime);
    }

    private void onChargeStart(LivingEntity player, IAbility ability) {
        // Moves the user straight up 15 blocks, keeping x and z, so the charge plays out in the
        // air.
        player.func_70634_a(player.func_226277_ct_(), player.func_226278_cu_()+15, player.func_226281_cx_());
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187744_z, SoundCategory.PLAYERS, 1, 1);
        // Lasts 40 ticks at amplifier 1, so it runs out before the 60-tick charge does.
        player.func_195064_c(new EffectInstance(Effects.field_204839_B, 40, 1));

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), AddonSounds.GALAXY_IMPACT.get(), SoundCategory.PLAYERS, 1, 1);

    }

    private void onChargeTick(LivingEntity player, IAbility ability)
    {
        // A new ring of radius 2 is spawned on every charge tick, centred on where the user is
        // now.
        ParticleRing pRing = new ParticleRing(player.func_213303_ch(), 2f,ParticleTypes.field_197613_f.func_197554_b(), 0d, 360, 5, player.field_70170_p, 0);
        pRing.generateRing();
    }

    private void onChargeEnd(LivingEntity player, IAbility ability) {
        GalaxyImpactProjectile proj = new GalaxyImpactProjectile(player.field_70170_p, player, this);
        // Aimed by the user's pitch and yaw, with speed 3 and spread 0.5.
        proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 3f, 0.5F);
        player.field_70170_p.func_217376_c(proj);
        // From here on, hasFallDamage reports false. The cooldown also starts only here, after the
        // charge completes.
        this.hasFallDamage = false;
        this.cooldownComponent.startCooldown(player, cooldown);
    }

    /**
     * The player argument is not used; the only effect is to set the flag back to true.
     */
    public void resetFallDamage(LivingEntity player) {
        this.hasFallDamage = true;
    }

    public boolean hasFallDamage() {
        return this.hasFallDamage;
    }
}
