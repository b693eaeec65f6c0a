/*
 * Defines a low-damage projectile (damage 5, lifetime 128). It briefly paralyses a struck entity,
 * and on a block hit it sets off a small explosion with no sound. The ability constructor assigns
 * both handlers to the base class's impact hooks.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.numa;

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

public class StinkyGatlingProjectile extends AbilityProjectileEntity {

    public StinkyGatlingProjectile(EntityType type, World world) {
        super(type, world);
    }

    public StinkyGatlingProjectile(World w, LivingEntity thrower, Ability ability) {
        super(NumaProjectiles.STINKY_GATLING.get(), w, thrower, ability);
        this.setDamage(5);
        this.setMaxLife(128);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity livingentity) {
        // 20 ticks is one second at 20 ticks per second, a third of the Mud Cannon's 60. Amplifier
        // 0 is level I.
        livingentity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 20, 0));
    }

    private void onBlockImpactEvent(BlockPos pos) {
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 0.5F);
        // The int 3 widens to float. Power 0.5F matches Sharp Leaf Rush, but the static damage is
        // 3 instead of 1.
        explosion.setStaticDamage(3);
        // This is the only explosion among these projectiles that plays no sound.
        explosion.setExplosionSound(false);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
