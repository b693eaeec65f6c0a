/*
 * Implements a grab-and-punch haki ability that pins one target while its charge runs, then ends
 * with an explosion at the target. Using it either grabs the nearest entity at once and starts the
 * charge, or opens a continuity window in which the next hit grabs the struck entity and starts
 * the same charge. Each charge tick keeps the user behind the target, and a punch lands every 20
 * ticks, counted in punchTicks. The charge start and the continuity end both reset that counter.
 * The cooldown starts when the charge ends, or when continuity ends with nothing grabbed.
 */
package net.tellavel.addonnomi.abilities.misc.haki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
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
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * Attacks built from this core count as hardening haki and fist type.
 */
public class BusoGrabAbility extends Ability {public static final AbilityCore<BusoGrabAbility> INSTANCE = new AbilityCore.Builder("Buso Barrage", AbilityCategory.HAKI, BusoGrabAbility::new).addDescriptionLine("The user grabs their opponent and punches them using buso haki!").setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST).build();
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;

    /**
     * These are static, so a new value applies to every instance. The cooldown feeds each
     * startCooldown call, and chargeTime feeds both startCharging calls.
     */
    public static int cooldown = 400;
    public static int chargeTime = 80;
    /**
     * Counts the ticks since the last punch in the current charge; it goes back to 0 after each
     * punch.
     */
    private int punchTicks = 0;

    public BusoGrabAbility(AbilityCore<BusoGrabAbility> core) {
        super(core);
        // Continuity is the miss path. It stays active until a hit grabs someone or it ends, and
        // its end event decides whether the cooldown starts.
        this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        this.grabComponent = new GrabEntityComponent(this, true, false, 2F);
        this.hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(this::tryHitEvent).addOnHitEvent(this::onHitEvent);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.animationComponent, this.chargeComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use while the pin is running does nothing, so the charge can't be restarted and
        // no new target grabbed.
        if (this.chargeComponent.isCharging()) {
            return;
        }
        // When grabNearest succeeds, the continuity window is skipped. Otherwise the ability waits
        // for a hit, which tryHitEvent handles.
        if (this.grabComponent.grabNearest(entity, false)) {
            this.chargeComponent.startCharging(entity, chargeTime);
        } else {
            this.continuousComponent.triggerContinuity(entity);
        }

    }

    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        // Outside continuity, hits pass through unchanged, so ordinary attacks never start a grab.
        if (!this.continuousComponent.isContinuous()) {
            return HitTriggerComponent.HitResult.PASS;
        }
        if (this.grabComponent.grabManually(entity, target)) {
            return HitTriggerComponent.HitResult.HIT;
        }
        return HitTriggerComponent.HitResult.PASS;
    }

    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        // Continuity stops before charging starts. Because a target is already grabbed,
        // onContinuityEnd skips the cooldown and leaves it to onChargeEnd.
        this.continuousComponent.stopContinuity(entity);
        this.chargeComponent.startCharging(entity, chargeTime);
        return true;
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
        this.punchTicks = 0;

    }

    public void onChargeTick(LivingEntity entity, IAbility ability) {
        // Only the server side runs the pin, the punches and the damage.
        if (entity.field_70170_p.field_72995_K) return;
        // If the user can no longer use the ability or the grab can't go on, the target is
        // released first and then the charge is stopped.
        if (super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity)) {
            this.grabComponent.release(entity);
            this.chargeComponent.stopCharging(entity);
        } else {
            LivingEntity target = this.grabComponent.getGrabbedEntity();
            // Both effects last 10 ticks and are reapplied on every tick. They hold only while the
            // charge continues, so the user stays put and the target stays paralysed.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 1));
            target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 10, 4));

            // Keep the user one block behind the grabbed target
            float distance = 1.0F;
            Vector3d lookVec = target.func_70040_Z();
            // Only x and z are offset, and the move below keeps the user's own height. Example: a
            // target at (10, 64, 10) looking along +x has lookVec (1, 0, 0), so the user goes to x
            // 9, z 10. A target looking up or down has smaller x and z parts, so the user ends up
            // closer.
            Vector3d pos = new Vector3d(
                    target.func_226277_ct_() - lookVec.field_72450_a * distance,
                    target.func_226278_cu_(),
                    target.func_226281_cx_() - lookVec.field_72449_c * distance
            );
            entity.func_70634_a(pos.field_72450_a, entity.func_226278_cu_(), pos.field_72449_c);

            ++this.punchTicks;
            // Because the counter resets after each punch, this fires on every 20th tick with one
            // 10-damage hit, a particle ring and a sound.
            if (this.punchTicks % 20 == 0) {
                this.dealDamageComponent.hurtTarget(entity, target, 10.0F);
                ParticleRing ring = new ParticleRing(
                        target.func_213303_ch(),
                        1.5F,
                        ParticleTypes.field_239812_C_,
                        0.0D,
                        360,
                        3,
                        entity.field_70170_p,
                        1.0D
                );
                ring.generateRing();
                entity.func_184185_a(SoundEvents.field_187718_dS, 1.0F, 1.0F);
                this.punchTicks = 0;
            }
        }
    }

    public void onChargeEnd(LivingEntity entity, IAbility ability) {
        // If nothing is grabbed, the grab broke early. The finisher is skipped, but the animation
        // stop and the cooldown below still run.
        if (this.grabComponent.hasGrabbedEntity()) {
            LivingEntity target = this.grabComponent.getGrabbedEntity();
            DamageSource source = this.dealDamageComponent.getDamageSource(entity);
            // Paralysis follows only if the final 10-damage blow succeeds.
            if (this.dealDamageComponent.hurtTarget(entity, target, 10.0F)) {
                target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 20, 1));
            }

            // The blast has radius 3 at the target's position. It uses static damage 0 and the
            // user's damage source, it hurts entities but not the user, and it breaks blocks.
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 3.0F);
            explosion.setStaticDamage(0.0F);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setFireAfterExplosion(false);
            explosion.setSmokeParticles(new CommonExplosionParticleEffect(6));
            explosion.setDamageEntities(true);
            explosion.setDamageSource(source);
            explosion.doExplosion();
            this.grabComponent.release(entity);
        }

        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // Does nothing on the client side.
        if (entity.field_70170_p.field_72995_K) return;
        // A null grab means continuity ended without landing a hit, so the miss still costs a
        // cooldown.
        if (this.grabComponent.getGrabbedEntity() == null) {
            this.cooldownComponent.startCooldown(entity, cooldown);
        }
        this.punchTicks = 0;
    }
}
