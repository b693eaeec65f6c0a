// Stand-in for Mine Mine no Mi: ModParticleEffects, its particle effects registered through WyRegistry.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.particles.effects.OTatsumakiParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModParticleEffects {
	public static final RegistryObject<ParticleEffect<?>> O_TATSUMAKI = WyRegistry.registerParticleEffect("O Tatsumaki", OTatsumakiParticleEffect::new);
}
