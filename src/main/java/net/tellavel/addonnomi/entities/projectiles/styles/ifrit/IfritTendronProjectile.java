/*
 * Short-lived ability projectile that paralyzes and ignites a living target it strikes, and sets
 * off a small block-breaking explosion where it hits a block. The thrower-aware constructor sets
 * damage and lifetime and stores the two impact callbacks that the base projectile invokes. The
 * world-only constructor leaves all of these unset.
 */
package net.tellavel.addonnomi.entities.projectiles.styles.ifrit;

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

public class IfritTendronProjectile extends AbilityProjectileEntity
{

    /**
     * The entity type's factory calls this constructor, so no damage, life or impact callbacks are
     * set here.
     */
    public IfritTendronProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public IfritTendronProjectile(World world, LivingEntity player, Ability ability)
    {
        super(IfritProjectiles.IFRIT_TENDRON.get(), world, player, ability);
        this.setDamage(20);
        // A life of 8, against the 128 given to the Santoryu projectile, keeps the tendron
        // short-lived.
        this.setMaxLife(8);
        // Both callbacks are method references stored in base-class fields, which the base class
        // reads when an impact happens.
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity)
    {
        // Paralysis lasts 30 ticks at amplifier 0, the lowest level.
        entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 30, 0));
        // This sets the target on fire for 2 seconds.
        entity.func_70015_d(2);
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        // The explosion has size 2, is owned by the thrower and is centred on the struck block's
        // integer coordinates.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2);
        explosion.setStaticDamage(10);
        explosion.setExplosionSound(false);
        // The thrower is excluded, while other entities in range take a fixed 10 damage. Blocks
        // break, no fire follows and no explosion sound plays.
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(4));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
