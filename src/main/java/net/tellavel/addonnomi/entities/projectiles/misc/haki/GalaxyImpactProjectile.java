/*
 * Defines a projectile that passes through entities, paralysing each one it touches, and ends at a
 * block hit. The block handler sets off an explosion of size 20, draws a particle sphere of the
 * same radius at the hit point and then removes the projectile. Each server tick it also trails
 * two particle kinds around its position.
 */
package net.tellavel.addonnomi.entities.projectiles.misc.haki;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GalaxyImpactProjectile extends AbilityProjectileEntity {
   /**
    * Forwards only type and world, so damage, life and every handler stay unassigned on this path.
    */
   public GalaxyImpactProjectile(EntityType type, World world) {
      super(type, world);
   }

   public GalaxyImpactProjectile(World world, LivingEntity player, Ability ability) {
      super(HakiProjectiles.GALAXY_IMPACT_PROJECTILE.get(), world, player, ability);
      this.setDamage(200.0F);
      this.setMaxLife(64);
      // Entities do not stop the projectile, so the blast and the removal below come only from the
      // block handler.
      this.setPassThroughEntities();
      this.onBlockImpactEvent = (hit) -> {
         // One value drives three sizes: an explosion radius of 20, a smoke effect of 40 and a
         // sphere radius of 20, so changing it scales all of them together.
         int size = 20;
         ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), size);
         explosion.setStaticDamage(50.0F);
         explosion.setExplosionSound(true);
         explosion.setDamageOwner(false);
         explosion.setDestroyBlocks(true);
         explosion.setFireAfterExplosion(false);
         explosion.setSmokeParticles(new CommonExplosionParticleEffect(size * 2));
         explosion.setDamageEntities(true);
         explosion.doExplosion();
         Vector3d pos = new Vector3d(hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p());
         ParticleSphere pSphere = new ParticleSphere(pos, size, ParticleTypes.field_197616_i.func_197554_b(), this.field_70170_p, 3);
         pSphere.generateSphere();
         // Removal comes last, so the explosion and the sphere are both built before the
         // projectile is gone.
         this.func_70106_y();
      };
      this.onEntityImpactEvent = (entity) -> {
         entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 0));
      };
      this.onTickEvent = () -> {
         // Guards the ServerWorld casts below, which must not run on a client world.
         if (!this.field_70170_p.field_72995_K) {
            // Five passes emit ten particles per tick. Each pass shares one random offset between
            // both particle kinds, with each axis shifted by half a WyHelper.randomDouble() draw.
            for(int i = 0; i < 5; ++i) {
               double offsetX = WyHelper.randomDouble() / 2.0D;
               double offsetY = WyHelper.randomDouble() / 2.0D;
               double offsetZ = WyHelper.randomDouble() / 2.0D;
               ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197616_i, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, -0.1D);
               ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ, 1, 0.0D, 0.0D, 0.0D, -0.1D);
            }
         }

      };
   }
}
