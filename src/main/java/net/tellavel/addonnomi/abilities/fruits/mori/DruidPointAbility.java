/*
 * Defines a timed transformation driven by a ContinuousComponent: use passes threshold to
 * triggerContinuity, and the registered start, tick and end callbacks do the work. Start enlarges
 * the user through Pehkui's BASE and REACH scale data, plays a sound, spawns a large particle
 * sphere and shows the overlay. Ticks keep four effects topped up and subtract 0.2 through
 * func_70606_j while func_70027_ad is true. End resets both scales, spawns a smaller sphere,
 * starts the inherited cooldown and hides the overlay. The scales are per-entity state, so start
 * and end must stay paired.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.init.AddonParticleTypes;
import net.tellavel.addonnomi.init.AddonResources;
import net.tellavel.addonnomi.util.ParticleSphere;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DruidPointAbility extends Ability {
    public static final AbilityCore<DruidPointAbility> INSTANCE = new AbilityCore.Builder<>(
            "Druid Point",
            AbilityCategory.DEVIL_FRUITS,
            DruidPointAbility::new
    )
            .addDescriptionLine("The user transforms themselves into a giant druid, becoming very strong but weak against fire!")
            .build();

    /**
     * These are static, non-final values shared by all instances. threshold is the limit handed to
     * triggerContinuity, and cooldown is started from onContinuityEnd.
     */
    public static int threshold = 400;
    public static int cooldown = 600;

    public static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(AddonResources.DRUID)
            .setColor(WyHelper.hexToRGB("#FFFFFFAA"))
            .build();

    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, DruidPointAbility.OVERLAY);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd)
            .addStartEvent(this::onContinuityStart);

    public DruidPointAbility(AbilityCore<DruidPointAbility> core) {
        super(core);

        this.isNew = true;
        this.addComponents(continuousComponent, skinOverlayComponent);

        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        continuousComponent.triggerContinuity(livingEntity, threshold);
    }

    private void onContinuityStart(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187577_bU, SoundCategory.PLAYERS, 1f, 1f);

        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        // setScale writes the value directly, replacing any scale set elsewhere. The resetScale
        // calls in onContinuityEnd restore Pehkui's default rather than the earlier value.
        scaleData.setScale(2.5f);

        ScaleData scaleData2 = ScaleTypes.REACH.getScaleData(player);
        scaleData2.setScale(2f);

        // Start uses radius 5 with a last argument of 2, against 1.5 and 10 in the end callback.
        // Both sets of values go straight to ParticleSphere.
        ParticleSphere pSphere = new ParticleSphere(player.func_213303_ch(), 5f, AddonParticleTypes.MORI.get(), player.field_70170_p, 2);
        pSphere.generateSphere();
        skinOverlayComponent.showAll(player);
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {

        // When field_72995_K is true the whole tick is skipped, so the effects and the health
        // change below only happen in the other case.
        if (player.field_70170_p.field_72995_K) return;

        // Each effect lasts 10 ticks and is rebuilt every tick, so amplifiers 2, 1, 3 and 1
        // (levels III, II, IV and II) stay in force only while continuity keeps ticking.
        player.func_195064_c(new EffectInstance(Effects.field_76420_g, 10, 2));
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 1));

        player.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 3));
        player.func_195064_c(new EffectInstance(Effects.field_76419_f, 10, 1));

        // extra damage while burning
        if (player.func_70027_ad()) {
            // Worked number: at 0.2 per tick event the drop is 4.0 over 20 tick events. If
            // FlammableAbility's passive also runs on the same tick, the two together take 0.3.
            player.func_70606_j(player.func_110143_aJ() - 0.2f);
        }
    }

    private void onContinuityEnd(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1f, 1f);

        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        // The reset runs before the cooldown starts and undoes both setScale calls from
        // onContinuityStart.
        scaleData.resetScale();

        ScaleData scaleData2 = ScaleTypes.REACH.getScaleData(player);
        scaleData2.resetScale();

        ParticleSphere pSphere = new ParticleSphere(player.func_213303_ch(), 1.5f, AddonParticleTypes.MORI.get(), player.field_70170_p, 10);
        pSphere.generateSphere();

        cooldownComponent.startCooldown(player, cooldown);
        skinOverlayComponent.hideAll(player);
    }
}
