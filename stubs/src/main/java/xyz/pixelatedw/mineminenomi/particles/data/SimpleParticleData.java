// Stand-in for Mine Mine no Mi: the data of its simple textured particles, naming their particle type.
package xyz.pixelatedw.mineminenomi.particles.data;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class SimpleParticleData implements IParticleData {
	private final ParticleType<SimpleParticleData> type;

	public SimpleParticleData(ParticleType<SimpleParticleData> type) {
		this.type = type;
	}

	@Override
	public ParticleType<SimpleParticleData> func_197554_b() {
		return this.type;
	}
}
