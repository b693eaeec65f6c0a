// Stand-in for Mine Mine no Mi: the particles a logia body gives off, of the particle type it is made with.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.function.Supplier;

import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class LogiaParticleEffect extends ParticleEffect<Object> {
	private final Supplier<? extends ParticleType<SimpleParticleData>> type;

	public LogiaParticleEffect(Supplier<? extends ParticleType<SimpleParticleData>> type) {
		this.type = type;
	}

	@Override
	public void spawn(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		for (int i = 0; i < 5; i++)
			particle(world, new SimpleParticleData(this.type.get()), x, y + 0.4 * i, z, 1, 0.3, 0.02);
	}
}
