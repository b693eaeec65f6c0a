/*
 * Defines a projectile whose two impact handlers each set off an explosion of size 15 through
 * AbilityHelper, with no fire and no harm to the thrower. Only the three-argument constructor
 * assigns the handlers, damage and life, so instances made any other way have none of these set
 * here. Hitting an entity deals more static damage than hitting a block and then also paralyses
 * that entity.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.riki;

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

public class MountainHurlProjectile extends AbilityProjectileEntity {
   /**
    * Forwards only type and world; no damage, life or handlers are assigned on this path.
    */
   public MountainHurlProjectile(EntityType type, World world) {
      super(type, world);
   }

   public MountainHurlProjectile(World world, LivingEntity player, Ability ability) {
      super(RikiProjectiles.MOUNTAIN_HURL.get(), world, player, ability);
      this.setDamage(20.0F);
      this.setMaxLife(256);
      this.onBlockImpactEvent = (BlockPos hit) -> {
         // Block hits centre the blast on the struck block's coordinates; blocks are destroyed and
         // entities in range are damaged.
         ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 15.0F);
         explosion.setStaticDamage(50.0F);
         explosion.setExplosionSound(true);
         explosion.setDamageOwner(false);
         explosion.setDestroyBlocks(true);
         explosion.setFireAfterExplosion(false);
         explosion.setSmokeParticles(new CommonExplosionParticleEffect(20));
         explosion.setDamageEntities(true);
         explosion.doExplosion();
      };
      this.onEntityImpactEvent = (entity) -> {
         // Entity hits centre a blast of the same size on the entity's position, but with 80
         // static damage instead of 50.
         ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 15.0F);
         explosion.setStaticDamage(80.0F);
         explosion.setExplosionSound(true);
         explosion.setDamageOwner(false);
         explosion.setDestroyBlocks(true);
         explosion.setFireAfterExplosion(false);
         explosion.setSmokeParticles(new CommonExplosionParticleEffect(20));
         explosion.setDamageEntities(true);
         explosion.doExplosion();
         // Paralysis is applied after the explosion; 60 ticks is three seconds, and amplifier 1 is
         // level II.
         entity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 1));
      };
   }
}
