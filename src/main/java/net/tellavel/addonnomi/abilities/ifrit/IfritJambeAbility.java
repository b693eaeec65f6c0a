/*
 * A toggled style ability: using it starts a continuous phase that sets the black_leg fighting
 * style, adds punch-damage and attack-speed modifiers, enables modes and shows a blue limb
 * overlay. Each tick while active, a FROZEN or FROSTBITE effect is weakened and ends the ability
 * early, and a particle ring is drawn around the holder. Ending removes both modifiers, disables
 * modes, hides the overlay and starts a cooldown. The cooldown grows with how long the ability ran
 * and is longer if it was cut short by cold. The frozen flag carries that outcome from the tick
 * handler to the end handler.
 */
package net.tellavel.addonnomi.abilities.ifrit;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.tellavel.addonnomi.init.AddonResources;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbilityModeSwitcher;
import xyz.pixelatedw.mineminenomi.api.abilities.IParallelContinuousAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IfritJambeAbility extends Ability implements IParallelContinuousAbility, IAbilityModeSwitcher {
    public static final AbilityCore<IfritJambeAbility> INSTANCE = new AbilityCore.Builder<IfritJambeAbility>("Ifrit Jambe", AbilityCategory.STYLE, IfritJambeAbility::new).addDescriptionLine("The user heats up their leg to the point blue flames start coming out, dealing additional damage (Enhances all Blackleg attacks)").build();
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setTexture(AddonResources.IFRIT).setOverlayPart(AbilityOverlay.OverlayPart.LIMB).setColor(new Color(31, 173, 250, 109)).build();
    private final SkinOverlayComponent skinOverlayComponent;
    private static final AbilityAttributeModifier DIABLE_JAMBE_STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier DIABLE_JAMBE_ATTACK_SPEED_MODIFIER;
    private final ContinuousComponent continuousComponent;
    /**
     * Set by the tick handler when a cold effect ends the ability, read by onContinuityEnd to pick
     * the larger base cooldown, and cleared again at each start.
     */
    private boolean frozen;

    public IfritJambeAbility(AbilityCore<IfritJambeAbility> core) {
        super(core);
        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
        this.continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);
        this.frozen = false;

        this.isNew = true;
        this.addComponents(this.continuousComponent, this.skinOverlayComponent);
        this.addUseEvent(this::onUseEvent);
    }


    private void onUseEvent(LivingEntity player, IAbility ability) {
        // Starts continuity with 600 as its time argument; the start, tick and end handlers
        // registered in the constructor then take over.
        this.continuousComponent.triggerContinuity(player, 600.0F);
    }

    private void onContinuityStart(LivingEntity player, IAbility ability) {
        IEntityStats props = EntityStatsCapability.get(player);
        props.setFightingStyle("black_leg");
        // Each modifier is removed before it is added, because adding a modifier whose UUID is
        // already applied throws in Minecraft; this covers a modifier left from an earlier
        // activation.
        player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111124_b(DIABLE_JAMBE_STRENGTH_MODIFIER);
        player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_233769_c_(DIABLE_JAMBE_STRENGTH_MODIFIER);
        player.func_110148_a(Attributes.field_233825_h_).func_111124_b(DIABLE_JAMBE_ATTACK_SPEED_MODIFIER);
        player.func_110148_a(Attributes.field_233825_h_).func_233769_c_(DIABLE_JAMBE_ATTACK_SPEED_MODIFIER);
        this.frozen = false;
        // The holder must be a PlayerEntity for this cast, and the same holds for disableModes at
        // the end.
        enableModes((PlayerEntity) player, this);
        this.skinOverlayComponent.showAll(player);
    }

    private void onContinuityTick(LivingEntity player, IAbility ability) {
        // Both cold effects are checked in the same tick, so if both are present, both are
        // weakened and the ability is stopped from each branch.
        if (player.func_70644_a(ModEffects.FROZEN.get())) {
            this.frozen = true;
            // 1.300000023841858 is the float 1.3 widened to double.
            AbilityHelper.reduceEffect(player.func_70660_b(ModEffects.FROZEN.get()), 1.300000023841858D);
            this.continuousComponent.stopContinuity(player);
        }

        if (player.func_70644_a(ModEffects.FROSTBITE.get())) {
            this.frozen = true;
            AbilityHelper.reduceEffect(player.func_70660_b(ModEffects.FROSTBITE.get()), 1.8D);
            this.continuousComponent.stopContinuity(player);
        }

        // A new ring is built and drawn on every tick while the ability is active, centred on the
        // holder's position in the holder's world.
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f, ParticleTypes.field_239811_B_.func_197554_b(), 0.1F, 360, 20, player.field_70170_p, 0.1F);
        particleRing.generateRing();
    }

    private void onContinuityEnd(LivingEntity player, IAbility ability) {
        player.func_110148_a(ModAttributes.PUNCH_DAMAGE.get()).func_111124_b(DIABLE_JAMBE_STRENGTH_MODIFIER);
        player.func_110148_a(Attributes.field_233825_h_).func_111124_b(DIABLE_JAMBE_ATTACK_SPEED_MODIFIER);
        // Base 4, or 20 after a cold stop, plus continueTime / 40 rounded and clamped to 0..200.
        // For example, a continueTime of 300 gives 7.5, which rounds to 8, for a cooldown of 12,
        // or 28 if frozen; the maximum is 204 or 220.
        int cooldown = (this.frozen ? 20 : 4) + (int)WyHelper.clamp(Math.round((double)this.continuousComponent.getContinueTime() / 40.0D), 0L, 200L);
        this.cooldownComponent.startCooldown(player, cooldown);
        disableModes((PlayerEntity)player, this);
        this.skinOverlayComponent.hideAll(player);
    }

    static {
        // Static initialisers run in source order, so INSTANCE is already built when it is passed
        // here. The fixed UUIDs let onContinuityEnd remove exactly the modifiers that
        // onContinuityStart added.
        DIABLE_JAMBE_STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("e3ae074c-40a9-49ff-aa3b-7cc9b98ddc2d"), INSTANCE, "Ifrit Jambe Attack Multiplier", 6.0D, AttributeModifier.Operation.ADDITION);
        // (double)0.6f widens to about 0.6000000238, not exactly 0.6.
        DIABLE_JAMBE_ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a984413a-7459-4989-8362-7c46a2663f0e"), INSTANCE, "Ifrit Jambe Speed Multiplier", (double)0.6f, AttributeModifier.Operation.ADDITION);
    }

}
