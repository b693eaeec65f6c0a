/*
 * Toggled damage-reduction stance. A use starts a continuous component bounded by threshold, and
 * on every tick it draws a particle ring at the user and refreshes two short effects. Sounds mark
 * the start and the end. The 600-tick cooldown begins only from the end event, so it counts from
 * when the stance ends rather than from the use.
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

public class SwampBodyAbility extends Ability
{
    public static final AbilityCore<SwampBodyAbility> INSTANCE = new AbilityCore.Builder<>("Swamp Body", AbilityCategory.DEVIL_FRUITS, SwampBodyAbility::new)
        .addDescriptionLine("Reduce the damage you take, sacrificing your movement speed!").build();

    /**
     * This is the upper bound handed to triggerContinuity on each use.
     */
    public static int threshold = 300;
    public static int cooldown = 600;

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);

    public SwampBodyAbility(AbilityCore<SwampBodyAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility ability)
    {
        // This is the only entry point; the start, tick and end events all come from the component
        // after this call.
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityTick(LivingEntity player, IAbility ability)
    {
	    // A new ring is built and emitted on every tick of the stance.
	    ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.0f, AddonParticleTypes.NUMA.get(), 1.0, 360, 3, player.field_70170_p, 0);
        particleRing.generateRing();

        // Both effects last 10 ticks and are re-added every tick, so they hold continuously while
        // active and fade within 10 ticks after the stance ends. Amplifier 1 is level 2 for each.
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1));
    }

    private void onContinuityStart(LivingEntity player, IAbility ability)
    {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187884_fr, SoundCategory.PLAYERS, 1F, 1F);
    }

    private void onContinuityEnd(LivingEntity player, IAbility ability)
    {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1F, 1F);
        // The cooldown starts here rather than at use, so the wait counts from the end of the
        // stance.
        this.cooldownComponent.startCooldown(player, cooldown);
    }
}
