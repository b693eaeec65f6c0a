/*
 * Creates three logia particle effects, each a LogiaParticleEffect bound to the matching particle
 * type handle from AddonParticleTypes, and registers them through WyRegistry.
 */
package net.tellavel.addonnomi.init;

import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonParticleEffects {

	/**
	 * The RegistryObject handle itself is passed, not its get() value, and AddonParticleTypes is
	 * read only once a supplier runs.
	 */
	public static final RegistryObject<ParticleEffect<?>> REAL_NUMA_LOGIA = WyRegistry.registerParticleEffect("Real Numa Logia", () -> new LogiaParticleEffect(AddonParticleTypes.NUMA));
	public static final RegistryObject<ParticleEffect<?>> MORI_LOGIA = WyRegistry.registerParticleEffect("Mori Logia", () -> new LogiaParticleEffect(AddonParticleTypes.MORI));
	public static final RegistryObject<ParticleEffect<?>> KAZE_LOGIA = WyRegistry.registerParticleEffect("Kaze Logia", () -> new LogiaParticleEffect(AddonParticleTypes.KAZE));

	/**
	 * Calling this empty method loads the class, so the three fields above register.
	 */
	public static void register() {
		
	}
	
}
