// Stand-in for Mine Mine no Mi: its simple textured particle; the client factory keeps the texture it draws.
package xyz.pixelatedw.mineminenomi.particles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class SimpleParticle {

	public static class Factory implements IParticleFactory<SimpleParticleData> {
		private final ResourceLocation texture;

		public Factory(ResourceLocation texture) {
			this.texture = texture;
		}

		public ResourceLocation getTexture() {
			return this.texture;
		}
	}
}
