/*
 * Grabs a target, holds it while charging, then crushes it with damage and an explosion. A use
 * grabs the nearest entity and starts charging at once. If nothing is grabbed, it arms a
 * continuity instead, and the next hit grabs the struck target, ends the continuity and starts
 * charging. On each charge tick it keeps both entities restricted, pins the user behind the target
 * and draws a particle ring every fifth tick. It releases early if the grab or canUse fails. The
 * charge end deals damage, bleeding and a blast, releases the target and starts the cooldown.
 * tickCount is shared between the tick and continuity-end callbacks.
 */
package net.tellavel.addonnomi.abilities.fruits.goru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class GoruSqueezeAbility extends Ability {
    public static final AbilityCore<GoruSqueezeAbility> INSTANCE =
            new AbilityCore.Builder<>("Goru Squeeze", AbilityCategory.DEVIL_FRUITS, GoruSqueezeAbility::new)
            .addDescriptionLine("The user grabs their opponent and squeezes them with gold!")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    /**
     * Used only when the use found nothing to grab; while it runs, tryHitEvent turns the next hit
     * into a grab.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addEndEvent(this::onContinuityEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(100, this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, false, 2.0f);
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
            .addTryHitEvent(this::tryHitEvent)
            .addOnHitEvent(this::onHitEvent);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    public static int cooldown = 400;
    /**
     * Passed to startCharging from both entry paths: the direct grab on use and the grab on hit.
     */
    public static int chargeTime = 20;

    public GoruSqueezeAbility(AbilityCore<GoruSqueezeAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.animationComponent,
                this.chargeComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Ignoring uses while charging keeps a second press from grabbing again or restarting the
        // charge.
        if (chargeComponent.isCharging()) {
            return;
        }
        // A true result means a target is now held, so charging starts at once and the continuity
        // is never armed.
        if(this.grabComponent.grabNearest(entity, false)) {
            this.chargeComponent.startCharging(entity, chargeTime);
        } else {
            this.continuousComponent.triggerContinuity(entity);
        }
    }

    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity player, LivingEntity target, ModDamageSource source, IAbility iAbility) {
        // Outside the continuity, hits pass unchanged. Inside it, HIT is returned only when the
        // manual grab succeeds, so a failed grab leaves the continuity armed for a later hit.
        if (!this.continuousComponent.isContinuous())
            return HitTriggerComponent.HitResult.PASS;
        else if (grabComponent.grabManually(player, target))
            return HitTriggerComponent.HitResult.HIT;
        else return HitTriggerComponent.HitResult.PASS;
    }

    private boolean onHitEvent(LivingEntity player, LivingEntity target, ModDamageSource source, IAbility iAbility) {
        // A target is already grabbed here, so onContinuityEnd skips its cooldown and leaves it to
        // onChargeEnd.
        this.continuousComponent.stopContinuity(player);
        this.chargeComponent.startCharging(player, chargeTime);

        return true;
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
        entity.func_184185_a(ModSounds.PIKA_SFX.get(), 1.0F, 1.0F);
    }

    public void onChargeTick(LivingEntity entity, IAbility ability) {
        // onContinuityEnd uses the same guard, so the grab logic and tickCount are only touched
        // when this flag is false.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // Both checks run every tick. If either fails, the target is released and charging stops,
        // and any later onChargeEnd finds no grabbed entity, skipping the damage but still
        // starting the cooldown.
        if (!super.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) {

            LivingEntity target = grabComponent.getGrabbedEntity();
            // Both effects last 10 ticks and are refreshed each tick, so they fade soon after the
            // charge stops; the target's paralysis uses amplifier 4.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 1));
            target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 10, 4));
            // keep the user right behind the grabbed target
            float distance = 1.0F;
            // Example: if func_70040_Z gives x 0.6 and z -0.8 with distance 1, pos lands at the
            // target's x minus 0.6 and z plus 0.8.
            Vector3d lookVec = target.func_70040_Z();
            Vector3d pos = new Vector3d(
                    target.func_226277_ct_() - (lookVec.field_72450_a * distance),
                    target.func_226278_cu_(),
                    target.func_226281_cx_() - (lookVec.field_72449_c * distance)
            );
            // The middle coordinate comes from the user, not from pos, so only the other two axes
            // follow the target.
            entity.func_70634_a(pos.field_72450_a, entity.func_226278_cu_(), pos.field_72449_c);
            tickCount++;

            // Example: the first four held ticks only increment the counter, and the fifth builds
            // and draws a ParticleRing at the target's position and resets the count to 0.
            if (tickCount % 5 == 0) {
                ParticleRing particleRing = new ParticleRing(target.func_213303_ch(), 1.5f, ParticleTypes.field_229427_ag_.func_197554_b(), 0, 360, 3, entity.field_70170_p, 1.0D);
                particleRing.generateRing();
                tickCount = 0;
            }
        } else {
            this.grabComponent.release(entity);
            this.chargeComponent.stopCharging(entity);
        }
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability) {
        // Only a target still held at the end is hurt; a grab lost earlier goes straight to the
        // shared cleanup below.
        if (this.grabComponent.hasGrabbedEntity()) {
            LivingEntity target = grabComponent.getGrabbedEntity();
            // The same source is reused for the explosion, so both the direct hit and the blast
            // come from this ability.
            DamageSource source = dealDamageComponent.getDamageSource(entity);

            // Bleeding for 40 ticks is added only when the 30-point hit lands.
            if (dealDamageComponent.hurtTarget(entity, target, 30.0F)) {
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 1));
            }

            // Centred on the target with size 3 and a static damage of 10. setDamageOwner(false)
            // is set even though the user stands one unit away.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 3F);
            explosion.setStaticDamage(10);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(false);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(6));
            explosion.setDamageEntities(true);
            explosion.setDamageSource(source);
            explosion.doExplosion();

            // Released after the blast, so the target is still held when the damage and explosion
            // apply.
            this.grabComponent.release(entity);
        }
        // The animation stops and the cooldown starts on every charge end, whether or not a target
        // was still held.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // Skipped when a target is held, because onChargeEnd will start the cooldown. An armed
        // continuity that ends with no grab still costs the cooldown here.
        if (this.grabComponent.getGrabbedEntity() == null) {
            this.cooldownComponent.startCooldown(entity, cooldown);
        }
        // Resets the ring timer so the next grab counts its five ticks from zero.
        tickCount = 0;
    }

    /**
     * Declared last but still initialised with the other fields at construction; shared by
     * onChargeTick and onContinuityEnd.
     */
    private int tickCount = 0;
}
