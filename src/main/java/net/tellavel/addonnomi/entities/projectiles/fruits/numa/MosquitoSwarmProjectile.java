/*
 * Defines a projectile whose entity hit applies three status effects and whose block hit does
 * nothing. The ability constructor sets damage 10 and lifetime 256 and assigns both handlers to
 * the base class's hooks.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.numa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MosquitoSwarmProjectile extends AbilityProjectileEntity {

    public MosquitoSwarmProjectile(EntityType type, World world) {
        super(type, world);
    }

    public MosquitoSwarmProjectile(World w, LivingEntity thrower, Ability ability) {
        super(NumaProjectiles.MOSQUITO_SWARM.get(), w, thrower, ability);
        this.setDamage(10);
        this.setMaxLife(256);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity livingentity) {
        // Each effect lasts 50 ticks (2.5 seconds at 20 ticks per second) at amplifier 0, which is
        // level I.
        livingentity.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 50, 0));
        livingentity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 50, 0));
        livingentity.func_195064_c(new EffectInstance(ModEffects.FATIGUE_EFFECT.get(), 50, 0));
    }

    /**
     * Left empty, so a block hit adds nothing beyond what AbilityProjectileEntity itself does.
     */
    private void onBlockImpactEvent(BlockPos pos) {

    }
}
