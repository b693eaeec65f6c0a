/*
 * A projectile fired by an ability. It carries its damage and lifetime, debuffs any living entity
 * it hits, and explodes where it strikes a block. Its two impact handlers are plain methods, wired
 * into the base class's hook fields in the firing constructor.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.battovampire;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class SpaceRipperStingyEyesProjectile extends AbilityProjectileEntity {

    /**
     * Used by the registered entity type's factory. It sets no damage, life or impact hooks.
     */
    public SpaceRipperStingyEyesProjectile(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Firing constructor. It sets damage to 30 and max life to 128, and assigns both impact hooks
     * so the base class calls them on hits.
     */
    public SpaceRipperStingyEyesProjectile(World world, LivingEntity player, Ability ability) {
        super(BattoVampireProjectiles.SPACE_RIPPER_STINGY_EYES.get(), world, player, ability);
        this.setDamage(30.0f);
        this.setMaxLife(128);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Each effect lasts 20 ticks, one second, at amplifier 1, which is level II.
        entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 1));
        entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 20, 1));
    }

    private void onBlockImpactEvent(BlockPos hit) {
        // The explosion is centered on the hit block's x, y and z, with size 1.5, and is credited
        // to the thrower.
        ExplosionAbility explosion = AbilityHelper.newExplosion(getThrower(), field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.5f);
        // A fixed damage of 20 to entities caught in the blast, which spares the thrower because
        // of setDamageOwner(false).
        explosion.setStaticDamage(20);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
