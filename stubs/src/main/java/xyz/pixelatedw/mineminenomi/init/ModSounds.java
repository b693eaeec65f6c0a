// Stand-in for Mine Mine no Mi: ModSounds, its own sound events registered through WyRegistry.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModSounds {
	public static final RegistryObject<SoundEvent> PIKA_SFX = WyRegistry.registerSound("pika_sfx");
	public static final RegistryObject<SoundEvent> HAKI_RELEASE_SFX = WyRegistry.registerSound("haki_release_sfx");
	public static final RegistryObject<SoundEvent> DASH_ABILITY_SWOOSH_SFX = WyRegistry.registerSound("dash_ability_swoosh_sfx");
}
