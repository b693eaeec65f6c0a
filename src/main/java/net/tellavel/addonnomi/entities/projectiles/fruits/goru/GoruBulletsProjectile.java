/*
 * Bullet projectile fired by a Goru ability, built either by its entity type's factory or from a
 * player and the ability.
 */
package net.tellavel.addonnomi.entities.projectiles.fruits.goru;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class GoruBulletsProjectile extends AbilityProjectileEntity {

    public GoruBulletsProjectile(EntityType type, World world) {
        super(type, world);
    }

    public GoruBulletsProjectile(World world, LivingEntity player, Ability ability) {
        super(GoruProjectiles.GORU_BULLETS.get(), world, player, ability);
        // Only this firing constructor sets damage 10 and a maximum life of 128; the factory one
        // sets neither.
        this.setDamage(10);
        this.setMaxLife(128);
    }
}
