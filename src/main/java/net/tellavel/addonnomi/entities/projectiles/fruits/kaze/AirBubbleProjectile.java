/*
 * Defines a wind bubble projectile with 80 direct damage that can lodge in the ground and flies
 * through entities. Entities it touches are only pushed upward, while striking a block sets off a
 * small block-breaking explosion; the spawning constructor hooks both handlers into the base
 * class.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.kaze;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class AirBubbleProjectile extends AbilityProjectileEntity {

    public AirBubbleProjectile(EntityType type, World world) {
        super(type, world);
    }

    public AirBubbleProjectile(World world, LivingEntity player, Ability ability) {
        super(KazeProjectiles.AIR_BUBBLE.get(), world, player, ability);
        this.setDamage(80);
        this.setMaxLife(64);
        
        this.setCanGetStuckInGround();
        this.setPassThroughEntities();

        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Adds one unit of upward velocity to the target's current motion rather than replacing
        // it, so a target already moving keeps its horizontal speed.
        entity.func_70024_g(0, 1, 0);
    }
    
    private void onBlockImpactEvent(BlockPos hit) {
        // Size 4, static damage 30 and smoke 7; the owner is excluded from the damage and no fire
        // is left behind.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 4);
        explosion.setStaticDamage(30F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(7));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

}
