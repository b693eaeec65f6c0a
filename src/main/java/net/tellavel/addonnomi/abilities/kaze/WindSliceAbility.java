/*
 * Charges a single empowered sword strike: using it with a sword starts continuity, and the next
 * entity hit while continuity is active is pushed and ends the charge. The hit trigger runs on
 * every hit but does nothing unless continuity is active, so the two components together give a
 * one-hit window. The cooldown starts only when a hit lands, not when the charge begins.
 */
package net.tellavel.addonnomi.abilities.kaze;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class WindSliceAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Wind Slice", AbilityCategory.DEVIL_FRUITS, WindSliceAbility::new)
            .addDescriptionLine("Use this ability while holding a sword to deal extra damage to your enemy using your wind powers!")
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final HitTriggerComponent hitTriggerComponent;
    private final ContinuousComponent continuousComponent;

    public WindSliceAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.hitTriggerComponent = new HitTriggerComponent(this);
        this.hitTriggerComponent.addHitEvent(100, this::onHitEntityEvent);
        this.continuousComponent = new ContinuousComponent(this);
        this.addComponents(this.hitTriggerComponent, this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Without a sword the user gets a translated message and the method returns before continuity
     * starts, so nothing is charged and no cooldown begins.
     */
    private void onUseEvent(LivingEntity player, IAbility ability) {
        if(!AbilityHelper.canUseSwordsmanAbilities(player)){
            player.func_145747_a(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD), player.func_110124_au());
            return;
        }
        this.continuousComponent.startContinuity(player);
    }

    /**
     * Returns PASS when not charged, leaving ordinary hits untouched; a charged hit returns HIT
     * after ending the charge.
     */
    private HitTriggerComponent.HitResult onHitEntityEvent(LivingEntity player, LivingEntity target, ModDamageSource modDamageSource, IAbility ability) {
        if (!this.continuousComponent.isContinuous()) {
            return HitTriggerComponent.HitResult.PASS;
        }

        // Pushes the target using the first and third components of the vector from func_70040_Z
        // on the user, with 0.0D for the middle component.
        target.func_70024_g(player.func_70040_Z().field_72450_a, 0.0D, player.func_70040_Z().field_72449_c);

        // Continuity is stopped before the cooldown of 160 starts, so at most one charged hit
        // lands per use.
        this.continuousComponent.stopContinuity(player);
        this.cooldownComponent.startCooldown(player, 160.0F);
        return HitTriggerComponent.HitResult.HIT;
    }
}
