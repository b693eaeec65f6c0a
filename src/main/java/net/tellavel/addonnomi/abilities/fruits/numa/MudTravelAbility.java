/*
 * Gives the user a timed mud-travel state of repeated effects and ground particles. Use starts a
 * continuity of 600 ticks. Its start event plays a sound, and each tick draws five concentric
 * particle rings at the user and refreshes three 10-tick effects. The end event plays a second
 * sound and starts a 600-tick cooldown, so the cooldown only begins once the travel state
 * finishes.
 */
package net.tellavel.addonnomi.abilities.fruits.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.init.AddonParticleTypes;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class MudTravelAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Mud Travel", AbilityCategory.DEVIL_FRUITS, MudTravelAbility::new)
            .addDescriptionLine("Transform the ground under your feet into mud as you walk, which makes you way faster!")
            .build();


    /**
     * Continuity length in ticks passed on use.
     */
    public static int threshold = 600;
    /**
     * Cooldown started from the end event, counted after the 600-tick run completes.
     */
    public static int cooldown = 600;

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd)
            .addStartEvent(this::onContinuityStart);


    public MudTravelAbility(AbilityCore core){
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
        this.continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityTick(LivingEntity player, IAbility ability) {
    // concentric rings of mud particles around the user, every tick
        ParticleRing particleRingOne = new ParticleRing(player.func_213303_ch(), 1.0f, AddonParticleTypes.NUMA.get(), 0, 360, 20, player.field_70170_p, 0);
        ParticleRing particleRingTwo = new ParticleRing(player.func_213303_ch(), 0.8f, AddonParticleTypes.NUMA.get(), 0, 360, 20, player.field_70170_p, 0);
        ParticleRing particleRingThree = new ParticleRing(player.func_213303_ch(), 0.6f, AddonParticleTypes.NUMA.get(), 0, 360, 20, player.field_70170_p, 0);
        ParticleRing particleRingFour = new ParticleRing(player.func_213303_ch(), 0.4f, AddonParticleTypes.NUMA.get(), 0, 360, 20, player.field_70170_p, 0);
        ParticleRing particleRingFive = new ParticleRing(player.func_213303_ch(), 0.2f, AddonParticleTypes.NUMA.get(), 0, 360, 20, player.field_70170_p, 0);

		particleRingOne.generateRing();
		particleRingTwo.generateRing();
		particleRingThree.generateRing();
		particleRingFour.generateRing();
		particleRingFive.generateRing();

        // Each of the three effects lasts 10 ticks and is reapplied every tick, so it stays active
        // throughout continuity and drops within 10 ticks after the end event.
        player.func_195064_c(new EffectInstance(Effects.field_76437_t, 10, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76441_p, 10, 0));
    }

    private void onContinuityStart(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187884_fr, SoundCategory.PLAYERS, 1.0F, 1.0F);

    }

    private void onContinuityEnd(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Cooldown begins only when continuity ends.
        cooldownComponent.startCooldown(player, cooldown);
    }
}
