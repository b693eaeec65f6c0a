/*
 * Defines an ability that is switched on and off through a ContinuousComponent. The use event
 * hands threshold to triggerContinuity, and the start, tick and end callbacks registered on that
 * component do the rest. Start plays a sound, spawns a particle sphere and shows the skin overlay.
 * Each tick rebuilds two short EffectInstances. End plays a second sound, starts the inherited
 * cooldown and hides the overlay, so showAll and hideAll stay paired across one activation.
 */
package net.tellavel.addonnomi.abilities.fruits.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.init.AddonParticleTypes;
import net.tellavel.addonnomi.init.AddonResources;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindSuitAbility extends Ability {
    public static final AbilityCore<WindSuitAbility> INSTANCE = new AbilityCore.Builder<>(
            "Wind Suit",
            AbilityCategory.DEVIL_FRUITS,
            WindSuitAbility::new
    )
            .addDescriptionLine("The user covers their body with compressed wind, making them slower but more resistant!")
            .build();

    /**
     * threshold and cooldown are static and not final, so changing either one changes it for every
     * instance at once. threshold goes to triggerContinuity, and cooldown goes to startCooldown
     * when continuity ends.
     */
    public static int threshold = 160;
    public static int cooldown = 400;

    public static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(AddonResources.WIND_SUIT)
            .setColor(WyHelper.hexToRGB("#FFFFFFAA"))
            .build();

    /**
     * Both component fields are built before the constructor body runs, which is why addComponents
     * can use them right after super(core).
     */
    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, WindSuitAbility.OVERLAY);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd)
            .addStartEvent(this::onContinuityStart);

    public WindSuitAbility(AbilityCore<WindSuitAbility> core) {
        super(core);

        this.isNew = true;
        this.addComponents(continuousComponent, skinOverlayComponent);

        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        // Only hands the work to continuousComponent; everything the user sees comes from the
        // start, tick and end callbacks registered on it.
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityStart(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187557_bK, SoundCategory.PLAYERS, 1f, 1f);
        // The sphere is built and generated once at the position read at start, with radius 1.5f
        // and 10 passed straight to ParticleSphere.
        ParticleSphere pSphere = new ParticleSphere(player.func_213303_ch(), 1.5f, AddonParticleTypes.KAZE.get(), player.field_70170_p, 10);
        pSphere.generateSphere();
        skinOverlayComponent.showAll(player);
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {
        // Both EffectInstances last 10 ticks at amplifier 0 and are rebuilt on every tick event,
        // so they stay current while continuity runs and lapse within 10 ticks of it ending.
        // Unlike DruidPointAbility, this tick has no field_72995_K check.
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 0));
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 0));
    }

    private void onContinuityEnd(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187553_bI, SoundCategory.PLAYERS, 1f, 1f);
        // The cooldown starts only from the end callback, so it begins when continuity stops, not
        // when the ability is used.
        cooldownComponent.startCooldown(player, cooldown);
        skinOverlayComponent.hideAll(player);
    }
}
