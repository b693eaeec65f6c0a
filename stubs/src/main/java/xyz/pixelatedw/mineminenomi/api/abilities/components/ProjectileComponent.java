// Stand-in for Mine Mine no Mi: ProjectileComponent, shoots the projectile its factory makes.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ProjectileComponent extends AbilityComponent {
	private final IFactory factory;

	public ProjectileComponent(IAbility ability, IFactory factory) {
		super(ability, "projectile");
		this.factory = factory;
	}

	public AbilityProjectileEntity getNewProjectile(LivingEntity entity) {
		return factory.create(entity);
	}

	// a new projectile, aimed where the user looks, added to the world
	public AbilityProjectileEntity shoot(LivingEntity entity, float speed, float inaccuracy) {
		AbilityProjectileEntity proj = getNewProjectile(entity);
		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0, speed, inaccuracy);
		entity.field_70170_p.func_217376_c(proj);
		return proj;
	}

	@FunctionalInterface
	public interface IFactory {
		AbilityProjectileEntity create(LivingEntity entity);
	}
}
