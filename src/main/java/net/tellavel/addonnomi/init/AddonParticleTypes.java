/*
 * Registers three particle types carrying SimpleParticleData and, on the client, gives each a
 * SimpleParticle factory drawn from its own logia texture. The types are created through
 * WyRegistry when the class loads. The factory hookup runs later, when Forge posts
 * ParticleFactoryRegisterEvent on the mod bus that the class annotation subscribes this class to.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(modid = "addonnomi", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddonParticleTypes {

	public static final RegistryObject<ParticleType<SimpleParticleData>> NUMA = WyRegistry.registerParticleType("Real Numa Logia Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI = WyRegistry.registerParticleType("Mori Logia Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> KAZE = WyRegistry.registerParticleType("Kaze Logia Particle", SimpleParticleData::new);
	
	/**
	 * OnlyIn(CLIENT) strips this method from server builds, because it touches the client-only
	 * Minecraft class and ParticleManager.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerParticleFactories(ParticleFactoryRegisterEvent event) {
		ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
		
		// get() requires each type to be registered already. The three texture paths follow the
		// logia_invulnerability_<name>.png pattern under the mineminenomi namespace.
		manager.func_199283_a(NUMA.get(), new SimpleParticle.Factory(new ResourceLocation("mineminenomi", "textures/abilities/logia_invulnerability_numa.png")));
		manager.func_199283_a(MORI.get(), new SimpleParticle.Factory(new ResourceLocation("mineminenomi", "textures/abilities/logia_invulnerability_mori.png")));
		manager.func_199283_a(KAZE.get(), new SimpleParticle.Factory(new ResourceLocation("mineminenomi", "textures/abilities/logia_invulnerability_kaze.png")));
		
	}

}
