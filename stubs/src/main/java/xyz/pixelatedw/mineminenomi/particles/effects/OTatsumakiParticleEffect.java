// Stand-in for Mine Mine no Mi: the spinning cloud ring of the O Tatsumaki sword technique.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class OTatsumakiParticleEffect extends ParticleEffect<Object> {

	@Override
	public void spawn(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		for (int i = 0; i < 16; i++) {
			double angle = Math.PI * 2 * i / 16;
			particle(world, ParticleTypes.field_197613_f, x + Math.cos(angle) * 3, y + 0.5, z + Math.sin(angle) * 3, 1, 0, 0.1);
		}
	}
}
