// Stand-in for Minecraft 1.16.5: IParticleData, what a spawned particle is.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> func_197554_b();
}
