/*
 * Runs a timed pollen dome that drains health from nearby enemy-faction entities while giving the
 * user a short regeneration burst. Use starts a 160-tick continuity. Its start event plays a sound
 * to enemy players, records the dome centre and applies regeneration. The tick event pulses damage
 * and particles every tenth server tick around that stored centre. The end event plays a closing
 * sound and starts the cooldown. The tick handler depends on blockPos, which is set only in the
 * start event, so start must run before any tick.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleRing;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PollenSeasonAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Pollen Season", AbilityCategory.DEVIL_FRUITS, PollenSeasonAbility::new)
            .addDescriptionLine("Creates a dome made out of pure pollen around the user inflicting damage to others whilst healing the user!")
            .setSourceType(SourceType.UNKNOWN)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addTickEvent(this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd)
        .addStartEvent(this::onContinuityStart);

    /**
     * Radius used for every target search and for the particle ring, measured from the user at
     * start and end and from the stored centre during ticks.
     */
    public static int range = 20;
    /**
     * Continuity length in ticks passed to triggerContinuity; at one pulse per 10 ticks a full run
     * gives at most 16 damage pulses.
     */
    public static int threshold = 160;
    public static int cooldown = 400;
    /**
     * Dome centre captured at start, so the damage area stays put even if the user walks away.
     */
    private BlockPos blockPos;
    /**
     * Server-tick counter for pulse spacing; it is reset only when it reaches a multiple of 10, so
     * a partial count left from one run carries into the next.
     */
    private int tickCount = 0;

    public PollenSeasonAbility(AbilityCore core){
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
        
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
        this.continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityEnd(LivingEntity player, IAbility ability) {
        // Searches around the user's current block position, not the stored centre, and only
        // players among the enemy-faction results hear the closing sound.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        for (LivingEntity target : targets) {
            if(target instanceof PlayerEntity){
                target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1F, 1F);
            }
        }
        // Cooldown of 400 ticks starts only here, so it begins once the continuity ends.
        cooldownComponent.startCooldown(player, cooldown);
    }

    private void onContinuityStart(LivingEntity player, IAbility ability) {
        // The opening sound reaches only players among enemy-faction entities within range of the
        // user.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        for (LivingEntity target : targets) {
            if(target instanceof PlayerEntity){
                target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187577_bU, SoundCategory.PLAYERS, 1F, 1F);
            }
        }
        // remember the center of the dome
        blockPos = player.func_233580_cy_();
        // regen yourself
        player.func_195064_c(new EffectInstance(Effects.field_76428_l, 60, 2));
    }

    private void onContinuityTick(LivingEntity player, IAbility ability) {
        // check if is client
        if(player.field_70170_p.field_72995_K) return;
        tickCount++;
        // Example: the counter runs 1 to 9 with early returns, and at 10 it passes, is reset to 0
        // and the pulse fires, so damage lands every tenth server tick.
        if(tickCount % 10 != 0) return;
        tickCount = 0;
        // cause damage within set range
        List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(blockPos), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // Removes the user in case the faction predicate lets it through, so the caster never
        // damages itself.
        targets.remove(player);
        for (LivingEntity target : targets) {
            // make the target retaliate against the user
            target.func_70604_c(player);

            // Subtracts 3 from the value read back from the target each pulse, so every enemy in
            // the dome loses a flat 3 per pulse regardless of its defences.
            target.func_70606_j(target.func_110143_aJ() - 3);
            target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 1F, 1F);
            // mini sphere at each target
            ParticleSphere particleSphere = new ParticleSphere(target.func_213303_ch(), 1.5f, ParticleTypes.field_197613_f.func_197554_b(), player.field_70170_p, 10);
            particleSphere.generateSphere();

        }
        // particle ring around area of effect
        ParticleRing particleRing = new ParticleRing(new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()), range, ParticleTypes.field_197613_f.func_197554_b(), 0, 360, 5, player.field_70170_p, 1 );
        particleRing.generateRing();
    }

}
