// Stand-in for Minecraft 1.16.5: ParticleManager, records the particle factories registered per type.
package net.minecraft.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

public class ParticleManager {
    public final Map<ParticleType<?>, IParticleFactory<?>> factories = new LinkedHashMap<>();

    // registerFactory
    public <T extends IParticleData> void func_199283_a(ParticleType<T> type, IParticleFactory<T> factory) { factories.put(type, factory); }
}
