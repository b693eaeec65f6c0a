package net.tellavel.addonnomi.entities.projectiles.fruits.fuwa;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * A projectile that deals 20 damage and applies one long, strong effect to any living entity it
 * hits. Block hits do nothing extra.
 */
public class FloatGunProjectile extends AbilityProjectileEntity {

    public FloatGunProjectile(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Firing constructor. Unlike the (EntityType, World) one, it sets the stats and assigns both
     * impact hooks.
     */
    public FloatGunProjectile(World world, LivingEntity player, Ability ability) {
        super(FuwaProjectiles.FLOAT_GUN.get(), world, player, ability);
        this.setDamage(20.0f);
        this.setMaxLife(128);
        this.onBlockImpactEvent = this::onBlockImpactEvent;
        this.onEntityImpactEvent = this::onEntityImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity entity) {
        // Lasts 60 ticks, three seconds, at amplifier 14, which is level XV.
        entity.func_195064_c(new EffectInstance(Effects.field_188424_y, 60, 14));
    }

    /**
     * Left empty, so a block hit adds nothing beyond the base class's own handling.
     */
    private void onBlockImpactEvent(BlockPos hit) {
    }
}
