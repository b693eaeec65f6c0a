/*
 * Defines the strongest of the three Numa projectiles: damage 30, lifetime 128, and an explosion
 * of power 3.0F with static damage 20 on either kind of impact. An entity hit also paralyses the
 * target once the blast is done. Only the ability constructor assigns both handlers to the base
 * class.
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

public class MudCannonProjectile extends AbilityProjectileEntity {

    /**
     * Factory constructor for the registered entity type; it sets no damage, lifetime or handlers.
     */
    public MudCannonProjectile(EntityType type, World world) {
        super(type, world);
    }

    public MudCannonProjectile(World w, LivingEntity thrower, Ability ability) {
        super(NumaProjectiles.MUD_CANNON.get(), w, thrower, ability);
        this.setDamage(30);
        this.setMaxLife(128);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity livingentity) {
        // Six times the 0.5F power of the Sharp Leaf Rush and Stinky Gatling blasts, with the
        // smoke effect built from 6 instead of 1.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_(), 3.0F);
        explosion.setStaticDamage(20.0f);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(6));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
        // Applied after doExplosion: 60 ticks (3 seconds) at amplifier 1, which is level II.
        livingentity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 1));
    }

    private void onBlockImpactEvent(BlockPos pos) {
        // Same blast settings as the entity case, centred on the block position. There is no
        // paralysis, as no entity is there to receive it.
        ExplosionAbility explosion = AbilityHelper.newExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 3.0F);
        explosion.setStaticDamage(20.0f);
        explosion.setExplosionSound(true);
        explosion.setDamageOwner(false);
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(false);
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(6));
        explosion.setDamageEntities(true);
        explosion.doExplosion();
    }
}
