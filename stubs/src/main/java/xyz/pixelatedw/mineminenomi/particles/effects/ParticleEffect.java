// Stand-in for Mine Mine no Mi: a registered particle effect, spawning its particles into a server world.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class ParticleEffect<T> extends ForgeRegistryEntry<ParticleEffect<?>> {

	public abstract void spawn(World world, double x, double y, double z, double motionX, double motionY, double motionZ);

	protected static void particle(World world, IParticleData data, double x, double y, double z, int count, double spread, double speed) {
		if (world instanceof ServerWorld)
			((ServerWorld) world).func_195598_a(data, x, y, z, count, spread, spread, spread, speed);
	}
}
