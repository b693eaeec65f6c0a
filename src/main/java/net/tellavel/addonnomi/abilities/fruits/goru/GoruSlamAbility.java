/*
 * Empowers the user's punches with gold for a limited run of hits. A use shows the gold limb
 * overlay. Each landed punch goes through onHitEffect, which applies paralysis and a further
 * change to the target, then counts the hit. The hitCount field persists across calls and resets
 * at three, and that reset hides the overlay. The remove event also hides it. The punch cooldown,
 * use limit and hold time come from the overrides.
 */
package net.tellavel.addonnomi.abilities.fruits.goru;

import java.awt.Color;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.tellavel.addonnomi.init.AddonResources;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GoruSlamAbility extends PunchAbility2 {
    public static final AbilityCore<GoruSlamAbility> INSTANCE = new AbilityCore.Builder<>("Goru Slam", AbilityCategory.DEVIL_FRUITS, GoruSlamAbility::new)
            .addDescriptionLine("The user coats their arm in gold to make their next attack deliver big damage for the next 3 hits!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Hits landed since the last reset; only onHitEffect changes it, and it wraps back to 0 on the
     * third hit.
     */
    private int hitCount = 0;

    /**
     * Returned as the punch cooldown.
     */
    public static int cooldown = 240;
    /**
     * Unlike the armor overlay, this one targets the LIMB part, and its Color carries an alpha of
     * 200 out of 255.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(AddonResources.GORU_ARMOR)
            .setOverlayPart(AbilityOverlay.OverlayPart.LIMB)
            .setColor(new Color(232, 185, 35, 200))
            .build();

    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

    public GoruSlamAbility(AbilityCore<GoruSlamAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.skinOverlayComponent);
        this.addUseEvent(this::useEvent);
        // Hiding on removal keeps the overlay from staying visible if the ability is removed
        // before three hits land.
        this.addRemoveEvent(this::removeEvent);
    }

    private void removeEvent(LivingEntity entity, IAbility iAbility) {
        skinOverlayComponent.hideAll(entity);
    }

    private void useEvent(LivingEntity entity, IAbility iAbility) {
        skinOverlayComponent.showAll(entity);
    }

    @Override
    public float getPunchCooldown() {
        return cooldown;
    }

    public boolean onHitEffect(LivingEntity user, LivingEntity target, ModDamageSource source) {
        // Example: starting from 0, the first two hits leave the count at 1 and 2. The third
        // reaches 3, resets it to 0 and hides the overlay.
        hitCount++;
        // Paralysis for 30 ticks at amplifier 0 on every powered hit.
        target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 30, 0));
        target.func_70606_j(target.func_110143_aJ() - 10.0f);
        // the gold overlay lasts for three hits
        if (hitCount >= 3) {
            hitCount = 0;
            skinOverlayComponent.hideAll(user);
        }
        // Returns true on every hit, including the one that resets the counter.
        return true;
    }
    public Predicate<LivingEntity> canActivate() {
        // The lambda reads the continuity state each time it is tested, not once when canActivate
        // is called.
        return entity -> this.continuousComponent.isContinuous();
    }
    @Override
    public int getUseLimit() {
        // Three uses, matching the point at which hitCount resets and the overlay is hidden.
        return 3;
    }

    @Override
    public float getPunchHoldTime() {
        return -1.0f;
    }
}
