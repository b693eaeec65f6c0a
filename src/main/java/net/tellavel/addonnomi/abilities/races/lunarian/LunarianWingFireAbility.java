/*
 * Builds a toggled racial ability that, while its continuous phase runs, reapplies two short
 * effects on every tick. Every twentieth tick it also draws a particle sphere of radius 1.5 and
 * plays a sound. Ending the phase plays a closing sound and starts a 400 cooldown.
 * LunarianWingFireOffPassiveAbility reads this ability's continuous state to decide whether to
 * grant its own bonus. Unlocking requires the lunarian race string and at least 10000 doriki.
 */
package net.tellavel.addonnomi.abilities.races.lunarian;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class LunarianWingFireAbility extends Ability {


    public static final AbilityCore<LunarianWingFireAbility> INSTANCE = new AbilityCore.Builder("Wing Fire", AbilityCategory.RACIAL, LunarianWingFireAbility::new)
            .addDescriptionLine("The user covers their wings in fire, making them more resistant and strong!")
            .setUnlockCheck(LunarianWingFireAbility::canUnlock)
            .build();

    public static int threshold = 160;
    public static int cooldown = 400;

    /**
     * This counter belongs to the instance and is never reset on start or end, so it carries over
     * between phases: stopping at 15 makes the next phase's first sphere appear after 5 ticks.
     */
    private int tickCounter = 0;

    
    private final ContinuousComponent continuousComponent;

    public LunarianWingFireAbility(AbilityCore<?> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityStart(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {
        tickCounter++;

        // Resistance and strength while active
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 0));
        // Because each effect lasts 10 ticks and is reapplied every tick, both run out within 10
        // ticks after the phase ends.
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 10, 0));

        // The counter is reset before the sphere is drawn, so the sphere and sound repeat once
        // every 20 ticks.
        if (tickCounter >= 20) {
            tickCounter = 0;
            ParticleSphere pSphere = new ParticleSphere(player.func_213303_ch(), 1.5F, ParticleTypes.field_197631_x, player.field_70170_p, 10);
            pSphere.generateSphere();
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187643_bs, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }

    }

    private void onContinuityEnd(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // The cooldown starts when the phase ends, so its 400 ticks count from the end, not from
        // the use.
        cooldownComponent.startCooldown(player, cooldown);
    }
    
    // Unlock conditions
    private static boolean canUnlock(LivingEntity user) {
    	IEntityStats props = EntityStatsCapability.get(user);
    	boolean raceCheck = props.getRace().toString().equals("mineminenomi:lunarian");
    	
    	// The doriki threshold is inclusive, so exactly 10000 unlocks the ability.
    	return raceCheck && props.getDoriki() >= 10000;
    }
}
