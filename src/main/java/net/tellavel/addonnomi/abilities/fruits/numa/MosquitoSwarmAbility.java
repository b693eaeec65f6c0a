/*
 * Fires a stream of mosquito projectiles while holding the user in place. Use starts a continuity,
 * and its start event launches a repeater with arguments 30 and 1. Each repeater trigger shoots
 * one projectile and plays a sound, while each continuity tick reapplies movement blocking and
 * slows falling. A second use or a failed canUse check stops the repeater. The repeater's stop
 * event then ends continuity and starts the cooldown, so both endings share one cleanup path.
 */
package net.tellavel.addonnomi.abilities.fruits.numa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.entities.projectiles.fruits.numa.MosquitoSwarmProjectile;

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

public class MosquitoSwarmAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Mosquito Swarm", AbilityCategory.DEVIL_FRUITS, MosquitoSwarmAbility::new)
            .addDescriptionLine("Send a bunch of deadly mosquito's your enemies way!")
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.PROJECTILE)
            .build();

    /**
     * Cooldown in ticks started from repeaterStopEvent.
     */
    public static int cooldown = 240;

    /**
     * No threshold is passed on use, so the repeater's stop decides when continuity ends.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStartContinuityEvent)
            .addTickEvent(this::duringContinuityEvent);

    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::repeaterTriggerEvent)
            .addStopEvent(this::repeaterStopEvent);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);


    public MosquitoSwarmAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        // Unlike SharpLeafRushAbility this start handler returns nothing, and it asks for 30
        // rather than 25.
        this.repeaterComponent.start(entity, 30, 1);
    }

    private void duringContinuityEvent(LivingEntity player, IAbility ability) {
        // Reapplying a 5-tick hidden effect each tick roots the user only while continuity lasts;
        // it lapses within 5 ticks after it ends.
        player.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
        AbilityHelper.slowEntityFall(player);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // a second use while the swarm is running ends it early
        if (this.continuousComponent.isContinuous()) {
            // Ends the swarm through the repeater, so repeaterStopEvent still stops continuity and
            // starts the cooldown.
            this.repeaterComponent.stop(entity);
            return;
        }
        // start the swarm
        this.continuousComponent.triggerContinuity(entity);
    }

    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
        // Checked before each shot, so a failed check mid-swarm stops the repeater and takes the
        // normal stop path.
        if (this.canUse(entity).isFail()) {
            this.repeaterComponent.stop(entity);
            return;
        }
        // Uses 1.5F where SharpLeafRushAbility uses 2.5F, with the same 10.0F.
        this.projectileComponent.shoot(entity, 1.5F, 10.0F);
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_226127_ab_, SoundCategory.PLAYERS, 0.5F, 1.0F);
    }

    private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }
    
    private MosquitoSwarmProjectile createProjectile(LivingEntity entity) {
        MosquitoSwarmProjectile proj = new MosquitoSwarmProjectile(entity.field_70170_p, entity, this);
        // Raises the projectile 1.5 blocks above its constructed position.
        proj.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_() + 1.5, proj.func_226281_cx_());
        
        return proj;
    }
}
