// Stand-in for Mine Mine no Mi: the smoke of an ability explosion, growing with its size.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class CommonExplosionParticleEffect extends ParticleEffect<Object> {
	private final int size;

	public CommonExplosionParticleEffect(int size) {
		this.size = size;
	}

	@Override
	public void spawn(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		particle(world, ParticleTypes.field_197601_L, x, y, z, this.size * 10, this.size / 2.0, 0.1);
		particle(world, ParticleTypes.field_197613_f, x, y, z, this.size * 5, this.size / 2.0, 0.05);
	}
}
