/*
 * Defines a projectile with two impact paths. On a living entity it changes a value by 5, applies
 * bleeding and sets off a small explosion there; on a block it sets off the same explosion at that
 * block. The ability constructor sets damage and lifetime and assigns the two private handlers to
 * the base class's impact hook fields.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.mori;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class SharpLeafRushProjectile extends AbilityProjectileEntity {

    /**
     * Factory constructor used by the registered entity type; it sets no damage, lifetime or
     * impact handlers.
     */
    public SharpLeafRushProjectile(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Requires MoriProjectiles.SHARP_LEAF_RUSH to be registered already, since get() is called
     * before anything else.
     */
    public SharpLeafRushProjectile(World w, LivingEntity thrower, Ability ability) {
        super(MoriProjectiles.SHARP_LEAF_RUSH.get(), w, thrower, ability);
        this.setDamage(20);
        this.setMaxLife(256);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity livingentity) {
        // func_70606_j receives the func_110143_aJ value less 5, so a reading of 18 becomes 13,
        // before the effect and blast below.
        livingentity.func_70606_j(livingentity.func_110143_aJ() - 5);
        // EffectInstance takes a duration in ticks and an amplifier, so this is 40 ticks (2
        // seconds at 20 ticks per second) at level I.
        livingentity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0));
        // Power 0.5F and static damage 1 match onBlockImpactEvent exactly; only the centre
        // differs, taken from the struck entity instead of a block position.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_(), 0.5F);
        explosion.setStaticDamage(1.0f);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

    private void onBlockImpactEvent(BlockPos pos) {
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 0.5F);
        explosion.setStaticDamage(1.0f);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
