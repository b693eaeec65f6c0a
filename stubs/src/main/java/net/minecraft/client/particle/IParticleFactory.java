// Stand-in for Minecraft 1.16.5: IParticleFactory, makes the client particles of a particle type.
package net.minecraft.client.particle;

import net.minecraft.particles.IParticleData;

public interface IParticleFactory<T extends IParticleData> {
}
