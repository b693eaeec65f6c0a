/*
 * Declares three addonnomi sounds through AddonRegistry.registerSound and attaches the shared
 * sound register to the event bus.
 */
package net.tellavel.addonnomi.init;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class AddonSounds {

	public static final RegistryObject<SoundEvent> KAMUSARI = AddonRegistry.registerSound("kamusari");
	public static final RegistryObject<SoundEvent> GALAXY_IMPACT = AddonRegistry.registerSound("galaxy_impact");
    public static final RegistryObject<SoundEvent> OBSERVATION_KILLER = AddonRegistry.registerSound("observation_killer");

	/**
	 * Calling this loads the class first, so the three sounds are already in SOUNDS when it is
	 * attached.
	 */
	public static void register(IEventBus eventBus) {
		AddonRegistry.SOUNDS.register(eventBus);
	}
}
