// Stand-in for Mine Mine no Mi: ExplosionAbility, an ability's explosion: hurts the living in its radius, may burn them and clear blocks.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Every living entity within the radius is hurt whatever blocks lie in between, where vanilla
 * explosions scale damage by how much of the entity is exposed. No entity is knocked back. Every
 * non-air block in the sphere is set to air whatever its blast resistance, and it drops no items.
 */
public class ExplosionAbility {
	private final Entity owner;
	private final World world;
	private final double x, y, z;
	private final float size;
	private float staticDamage = -1;
	private boolean explosionSound = true;
	private boolean damageOwner;
	private boolean destroyBlocks = true;
	private boolean fireAfterExplosion;
	private boolean damageEntities = true;
	private ParticleEffect<?> smokeParticles;
	private DamageSource damageSource;
	private final List<LivingEntity> hurtEntities = new ArrayList<>();

	public ExplosionAbility(Entity owner, World world, double x, double y, double z, float size) {
		this.owner = owner;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
	}

	public void setStaticDamage(float damage) {
		this.staticDamage = damage;
	}

	public void setExplosionSound(boolean flag) {
		this.explosionSound = flag;
	}

	public void setDamageOwner(boolean flag) {
		this.damageOwner = flag;
	}

	public void setDestroyBlocks(boolean flag) {
		this.destroyBlocks = flag;
	}

	public void setFireAfterExplosion(boolean flag) {
		this.fireAfterExplosion = flag;
	}

	public void setDamageEntities(boolean flag) {
		this.damageEntities = flag;
	}

	public void setSmokeParticles(ParticleEffect<?> effect) {
		this.smokeParticles = effect;
	}

	public void setDamageSource(DamageSource source) {
		this.damageSource = source;
	}

	// damage: the static damage if set, else vanilla's falloff with distance; fire burns the hurt for 5 seconds
	public void doExplosion() {
		hurtEntities.clear();
		if (damageEntities) {
			DamageSource source = damageSource != null ? damageSource : ModDamageSource.causeExplosionDamage(owner);
			for (Entity e : new ArrayList<>(world.getEntities())) {
				if (!(e instanceof LivingEntity) || (e == owner && !damageOwner) || !e.func_70089_S())
					continue;
				double dist = AbilityHelper.distance(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), x, y, z);
				if (dist > size)
					continue;
				double impact = 1 - dist / (size * 2);
				float damage = staticDamage >= 0 ? staticDamage : (float) ((impact * impact + impact) / 2 * 7 * size * 2 + 1);
				if (e.func_70097_a(source, damage)) {
					hurtEntities.add((LivingEntity) e);
					if (fireAfterExplosion)
						e.func_70015_d(5);
				}
			}
		}
		if (destroyBlocks) {
			int r = (int) Math.ceil(size);
			BlockPos c = new BlockPos(x, y, z);
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++) {
						if (dx * dx + dy * dy + dz * dz > size * size)
							continue;
						BlockPos p = new BlockPos(c.func_177958_n() + dx, c.func_177956_o() + dy, c.func_177952_p() + dz);
						if (world.func_180495_p(p).func_177230_c() != Blocks.field_150350_a)
							world.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
					}
		}
		if (explosionSound)
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4, 1);
		if (smokeParticles != null)
			smokeParticles.spawn(world, x, y, z, 0, 0, 0);
	}
}
