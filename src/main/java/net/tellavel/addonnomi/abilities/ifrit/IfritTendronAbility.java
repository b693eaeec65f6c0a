/*
 * A kick-barrage ability that only works while Ifrit Jambe is in its continuous state. The first
 * use starts continuity; the start handler either warns the holder and stops, or starts a
 * repeater. On each repeater trigger, a lowered IfritTendronProjectile is fired and a sound is
 * played. During continuity, the holder is movement-blocked and falls slowly. However the repeater
 * ends, its stop event closes continuity and starts the fixed cooldown.
 */
package net.tellavel.addonnomi.abilities.ifrit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.entities.projectiles.ifrit.IfritTendronProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class IfritTendronAbility extends Ability {
    public static final AbilityCore<IfritTendronAbility> INSTANCE;
    /**
     * Applied in repeaterStopEvent, so it follows a normal finish, a manual cancel and a failed
     * canUse check alike.
     */
    private static final int COOLDOWN = 240;
    private final ContinuousComponent continuousComponent;
    private final RepeaterComponent repeaterComponent;
    private final ProjectileComponent projectileComponent;

    public IfritTendronAbility(AbilityCore<IfritTendronAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onStartContinuityEvent).addTickEvent(this::duringContinuityEvent);
        this.repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::repeaterTriggerEvent).addStopEvent(this::repeaterStopEvent);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        IAbilityData props = AbilityDataCapability.get(entity);
        IAbility ifritJambeAbility = props.getEquippedAbility(IfritJambeAbility.INSTANCE);
        // The check fails when Ifrit Jambe is not equipped (null), when it has no continuous
        // component (the map yields empty, so false), or when that component is not continuous.
        if (ifritJambeAbility == null || !ifritJambeAbility.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false)) {
            // The message is sent to the holder, with the holder's own UUID as sender.
            entity.func_145747_a(new StringTextComponent("Ifrit Jambe needs to be activated to use this move!"), entity.func_110124_au());
            this.continuousComponent.stopContinuity(entity);
        } else {
            this.repeaterComponent.start(entity, 25, 3);
        }
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // A 5-tick MOVEMENT_BLOCKED effect at amplifier 1, not ambient and without particles, is
        // reapplied every tick, so it never lapses while the ability is active.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        AbilityHelper.slowEntityFall(entity);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use while active stops the repeater, and its stop event then ends continuity
        // and starts the cooldown.
        if (this.continuousComponent.isContinuous()) {
            this.repeaterComponent.stop(entity);
        } else {
            this.continuousComponent.triggerContinuity(entity);
        }

    }

    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
        // If canUse fails mid-barrage, the repeater stops, which also routes through
        // repeaterStopEvent.
        if (this.canUse(entity).isFail()) {
            this.repeaterComponent.stop(entity);
            return;
        }

        this.projectileComponent.shoot(entity, 1.0F, 7.0F);
        // A null player argument means no nearby player is left out when the sound is played at
        // the holder's block position.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187689_f, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private IfritTendronProjectile createProjectile(LivingEntity entity) {

        IfritTendronProjectile projectile = new IfritTendronProjectile(entity.field_70170_p, entity, this);
        // Lower the projectile by one block
        projectile.func_70107_b(projectile.func_226277_ct_(), projectile.func_226278_cu_() - 1.0D, projectile.func_226281_cx_());

        return projectile;
    }

    static {
        // The ability is registered with hardening haki nature and a blunt source type, so its
        // damage carries those properties.
        INSTANCE = new AbilityCore.Builder<IfritTendronAbility>("Ifrit Tendron", AbilityCategory.STYLE, IfritTendronAbility::new).addDescriptionLine("The user barrages their enemy with kicks!").setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.BLUNT).build();
    }

}
