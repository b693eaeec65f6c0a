/*
 * Defines a punch ability with a use limit of 1. Using it shows a limb overlay. A hit passed to
 * onHitEffect applies bleeding, plays two sounds, subtracts 5 from the target's func_110143_aJ
 * through func_70606_j, draws a particle ring at the target and hides the overlay. Activation
 * depends on the inherited continuousComponent. The remove event also hides the overlay, so
 * showAll always has a matching hideAll path.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import java.awt.Color;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.init.AddonResources;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LeafCutterAbility extends PunchAbility2 {
    public static final AbilityCore<LeafCutterAbility> INSTANCE = new AbilityCore.Builder<>("Leaf Cutter", AbilityCategory.DEVIL_FRUITS, LeafCutterAbility::new)
            .addDescriptionLine("Turn your arm into a sharp blade made of leafs!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Static and non-final. cooldown is returned by getPunchCooldown (widened to float), and
     * effectDuration sets the bleeding length in ticks for every instance.
     */
    public static int cooldown = 140;
    public static int effectDuration = 60;

    /**
     * Uses the same texture as DruidPointAbility, but limited to the limb part and tinted with
     * java.awt.Color(0, 255, 0, 180), which is green at alpha 180 of 255.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(AddonResources.DRUID)
            .setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
            .setColor(new Color(0, 255, 0, 180))
            .build();

    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

    public LeafCutterAbility(AbilityCore<LeafCutterAbility> core) {
        super(core);
        this.isNew = true;
        super.addComponents(skinOverlayComponent);
        super.addUseEvent(this::onUseEvent);
        super.addRemoveEvent(this::removeEvent);
    }

    private void removeEvent(LivingEntity entity, IAbility ability) {
        // Pairs with showAll in onUseEvent, so removing the ability before any hit still hides the
        // overlay.
        skinOverlayComponent.hideAll(entity);
    }

    public void onUseEvent(LivingEntity entity, IAbility ability) {
        skinOverlayComponent.showAll(entity);
    }

    @Override
    public float getPunchCooldown() {
        return cooldown;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource) {
        // Amplifier 1 is level II of bleeding, lasting effectDuration ticks (60 as set above).
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), effectDuration, 1));

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 1f, 1f);
        target.field_70170_p.func_184133_a(null, target.func_233580_cy_(), SoundEvents.field_187872_fl, SoundCategory.PLAYERS, 1f, 1f);

        // A flat 5 is subtracted from the target's func_110143_aJ value, on top of the bleeding
        // effect applied above.
        target.func_70606_j(target.func_110143_aJ() - 5);

        ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5f, ParticleTypes.field_239814_an_.func_197554_b(), -1.0, 360, 10, target.field_70170_p, 1.0f);
        particleRing.generateRing();

        // Hiding the overlay here ends the visual once a hit has been handled.
        skinOverlayComponent.hideAll(player);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // The predicate ignores its argument and reads only the shared continuousComponent state.
        return (player) -> continuousComponent.isContinuous();
    }

    @Override
    public int getUseLimit() {
        return 1;
    }
}
