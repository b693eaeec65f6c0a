/*
 * Heavy ability projectile that paralyzes the living entities it touches and explodes with a
 * size-4 blast when it meets a block. Its thrower-aware constructor sets damage and lifetime,
 * enables sticking in the ground and passing through entities, and installs both impact callbacks
 * for the base projectile to call.
 */
package net.tellavel.addonnomi.entities.projectiles.styles.santoryu;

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

public class SenhachijuPoundHoProjectile extends AbilityProjectileEntity
{

    /**
     * The entity type's factory uses this constructor, so no stats, flags or callbacks are set
     * here.
     */
    public SenhachijuPoundHoProjectile(EntityType type, World world)
    {
        super(type, world);
    }

    public SenhachijuPoundHoProjectile(World world, LivingEntity player, Ability ability)
    {
        super(SantoryuProjectiles.SENHACHIJU_POUND_HO.get(), world, player, ability);
        this.setDamage(150);
        // A life of 128, against the tendron's 8, lets this slash travel far longer.
        this.setMaxLife(128);
        // The tendron projectile sets neither of these two base-class switches. They, together
        // with damage and lifetime, are the constructor settings where the two projectiles differ.
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity)
    {
        // This only applies 30 ticks of paralysis at amplifier 0; unlike the tendron, it does not
        // set the target on fire.
        entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 30, 0));
    }

    private void onBlockImpactEvent(BlockPos hit)
    {
        // This explosion has size 4, twice the tendron's, and is owned by the thrower and placed
        // at the struck block's coordinates.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
        // Entities caught in the blast take a fixed 30 damage and the thrower is excluded. Blocks
        // break and no fire follows. Unlike the tendron, the sound plays and the smoke effect is
        // built with 7 instead of 4.
        explosion.setStaticDamage(30);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(7));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
