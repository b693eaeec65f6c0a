/*
 * Devil-fruit ability giving temporary flight through a ContinuousComponent: using it triggers the
 * component with a threshold of 200, whose start handler sets two player ability flags and calls
 * func_71016_p, whose tick handler draws a particle sphere around the user, and whose end handler
 * clears the flags and starts the cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.battovampire;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BattoVampireFlightAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Vampire Flight", AbilityCategory.DEVIL_FRUITS, BattoVampireFlightAbility::new)
            .addDescriptionLine("Allows the user to temporarily fly!")
            .build();

    public static int cooldown = 800;
    public static int threshold = 200;

    /**
     * The handlers are chained on this one component, which the constructor passes to
     * addComponents.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);

    public BattoVampireFlightAbility(final AbilityCore core) {
        super(core);
        isNew = true;
        this.addComponents(this.continuousComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(final LivingEntity livingEntity, final IAbility ability) {
        this.continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    /**
     * A fresh sphere of radius 2 with count 30 is built and drawn on every tick while active.
     */
    private void onContinuityTick(final LivingEntity player, final IAbility ability) {

        ParticleSphere particleSphere = new ParticleSphere(player.func_213303_ch(), 2f, ParticleTypes.field_197601_L, player.field_70170_p, 30);
        particleSphere.generateSphere();
    }

    private void onContinuityStart(final LivingEntity livingEntity, final IAbility ability) {
        // Both the start and end handlers cast to PlayerEntity, so only a player may use this
        // ability.
        final PlayerEntity player = (PlayerEntity)livingEntity;

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187744_z, SoundCategory.PLAYERS, 1.0f, 1.0f);

        player.field_71075_bZ.field_75101_c = true;
        player.field_71075_bZ.field_75100_b = true;
        player.func_71016_p();
    }

    private void onContinuityEnd(final LivingEntity livingEntity, final IAbility ability) {

        final PlayerEntity player = (PlayerEntity)livingEntity;

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187742_x, SoundCategory.PLAYERS, 1.0f, 1.0f);

        // The two flags are cleared only when both player checks are false, so a player for whom
        // either check holds keeps them.
        if (!player.func_184812_l_() && !player.func_175149_v()) {
            player.field_71075_bZ.field_75101_c = false;
            player.field_71075_bZ.field_75100_b = false;
        }
        // func_71016_p runs whether or not the flags were changed, as it does after setting them
        // at start.
        player.func_71016_p();

        // The cooldown starts when flight ends rather than on use, so it counts from the end of
        // the flight.
        cooldownComponent.startCooldown(player, cooldown);
    }
}
