/*
 * Fires a burst of leaf projectiles while holding the user in place. Use starts a continuity whose
 * start event launches a repeater with arguments 25 and 1. Each repeater trigger fires one
 * projectile and plays a sound. Each continuity tick reapplies movement blocking and slows
 * falling. Stopping the repeater, whether by a second use or by a failed canUse check, routes
 * through repeaterStopEvent. That handler ends the continuity and starts the cooldown, so both
 * ways out lead to the same cleanup.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.mori.SharpLeafRushProjectile;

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
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SharpLeafRushAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Sharp Leaf Rush", AbilityCategory.DEVIL_FRUITS, SharpLeafRushAbility::new)
            .addDescriptionLine("The user sends a barrage of sharp leafs their enemy's way!")
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.PROJECTILE)
            .build();

    /**
     * Cooldown in ticks started by repeaterStopEvent.
     */
    public static int cooldown = 240;

    /**
     * Created with no threshold argument on use, so its length is governed by the repeater
     * stopping rather than a fixed tick count.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStartContinuityEvent)
            .addTickEvent(this::duringContinuityEvent);

    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::repeaterTriggerEvent)
            .addStopEvent(this::repeaterStopEvent);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);


    public SharpLeafRushAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Returning true lets the continuity proceed after the repeater has been started.
     */
    private boolean onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        this.repeaterComponent.start(entity, 25, 1);
        return true;
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // A 5-tick effect reapplied every tick keeps the user rooted for exactly as long as the
        // continuity runs, with particles and icon hidden by the two false flags.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        AbilityHelper.slowEntityFall(entity);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // a second use while the barrage is running ends it early
        if (this.continuousComponent.isContinuous()) {
            // Stopping the repeater rather than the continuity directly means the stop event still
            // ends continuity and starts the cooldown.
            this.repeaterComponent.stop(entity);
            return;
        }
        // start the barrage
        this.continuousComponent.triggerContinuity(entity);
    }

    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
        // Rechecked before every shot, so losing the ability to use it mid-barrage ends the burst
        // through the same stop path.
        if (this.canUse(entity).isFail()) {
            this.repeaterComponent.stop(entity);
            return;
        }
        // Each trigger shoots one projectile from createProjectile with 2.5F and 10.0F.
        this.projectileComponent.shoot(entity, 2.5F, 10.0F);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187577_bU, SoundCategory.PLAYERS, 0.5F, 1.0F);
    }

    private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
    
    private SharpLeafRushProjectile createProjectile(LivingEntity entity) {
        SharpLeafRushProjectile proj = new SharpLeafRushProjectile(entity.field_70170_p, entity, this);
        // Shifts the new projectile 1.5 blocks up from the position its constructor gave it,
        // keeping x and z.
        proj.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_() + 1.5, proj.func_226281_cx_());
        
        return proj;
    }
}
