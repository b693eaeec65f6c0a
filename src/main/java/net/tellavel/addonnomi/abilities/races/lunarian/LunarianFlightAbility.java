/*
 * Builds a toggled racial ability in which each use triggers a continuous phase. Its start handler
 * plays a sound, sets two flags on the player's field_71075_bZ and calls func_71016_p. Each tick
 * of the phase draws a small particle ring around the user. The end handler plays a sound, clears
 * the flags unless func_184812_l_ or func_175149_v is true, calls func_71016_p again and only then
 * starts the cooldown. Both handlers cast the user to PlayerEntity, so the user must be a player.
 * Unlocking requires the lunarian race string and at least 2500 doriki.
 */
package net.tellavel.addonnomi.abilities.races.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LunarianFlightAbility extends Ability {
    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Lunarian Flight", AbilityCategory.RACIAL, LunarianFlightAbility::new)
            .addDescriptionLine("Use your Lunarian wings to fly!")
            .setUnlockCheck(LunarianFlightAbility::canUnlock)
            .build();

    public static int cooldown = 300;
    /**
     * This limit is handed to triggerContinuity on every use.
     */
    public static int threshold = 300;

    
    /**
     * The ability keeps its own reference to this component so it can call triggerContinuity;
     * addComponents registers it with the base ability.
     */
    private final ContinuousComponent continuousComponent;

    public LunarianFlightAbility(AbilityCore core) {
        super(core);
        // Start, tick and end handlers are chained onto the component before it is registered
        // below.
        this.continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {
        // The ring radius is fixed at 1, and a new ring is built on every tick of the phase.
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1, ParticleTypes.field_197601_L.func_197554_b(), 0, 360, 8, player.field_70170_p, 0D);
        particleRing.generateRing();
    }

    private void onContinuityStart(LivingEntity entity, IAbility iAbility) {
        // The cast throws for any non-player user, so only players may run this ability.
        PlayerEntity player = (PlayerEntity) entity;
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);
        player.field_71075_bZ.field_75101_c = true;
        player.field_71075_bZ.field_75100_b = true;
        // func_71016_p is called after the flags change, both here and in the end handler.
        player.func_71016_p();
    }

    private void onContinuityEnd(LivingEntity entity, IAbility iAbility) {
        PlayerEntity player = (PlayerEntity) entity;
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Players for which func_184812_l_ or func_175149_v is true keep both flags set when the
        // phase ends.
        if (!player.func_184812_l_() && !player.func_175149_v()) {
            player.field_71075_bZ.field_75101_c = false;
            player.field_71075_bZ.field_75100_b = false;
        }
        player.func_71016_p();
        // The cooldown is measured from the end of the phase, not from the use.
        cooldownComponent.startCooldown(player, cooldown);
    }
    
    // Unlock conditions
    private static boolean canUnlock(LivingEntity user) {
    	IEntityStats props = EntityStatsCapability.get(user);
    	boolean raceCheck = props.getRace().toString().equals("mineminenomi:lunarian");
    	
    	// The doriki threshold is inclusive, so exactly 2500 unlocks the ability.
    	return raceCheck && props.getDoriki() >= 2500;
    }
}
