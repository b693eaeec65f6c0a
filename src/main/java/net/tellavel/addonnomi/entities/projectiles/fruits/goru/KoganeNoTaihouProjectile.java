/*
 * Defines the gold cannon shot, a projectile with 50 direct damage that ends in a block-breaking
 * explosion. The spawning constructor wires two private handlers into the base class's impact
 * hooks. An entity hit detonates on the target and adds bleeding; a block hit gives a wider blast
 * with lower static damage.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.goru;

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

public class KoganeNoTaihouProjectile extends AbilityProjectileEntity {

    public KoganeNoTaihouProjectile(EntityType type, World world) {
        super(type, world);
    }

    public KoganeNoTaihouProjectile(World world, LivingEntity player, Ability ability) {
        super(GoruProjectiles.KOGANE_NO_TAIHOU.get(), world, player, ability);
        this.setDamage(50);
        this.setMaxLife(64);

        // Only this constructor installs the impact handlers, so instances made through the
        // two-argument form carry none.
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 8);
        explosion.setStaticDamage(30F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(16));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
        
        // Applied after the explosion, with duration 50 and amplifier 1, the second effect level.
        entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 50, 1));
    }
    
    private void onBlockImpactEvent(BlockPos hit) {
        // Compared with the entity case, size 10 instead of 8 and smoke 20 instead of 16, but
        // static damage 15 instead of 30, and the blast is centred on the block's integer corner
        // rather than the target's exact position.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 10);
        explosion.setStaticDamage(15F);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(20));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }

}
