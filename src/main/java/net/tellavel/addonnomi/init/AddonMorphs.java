/*
 * Registers the red_block morph and attaches WyRegistry's morph register to the given event bus.
 */
package net.tellavel.addonnomi.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.tellavel.addonnomi.entities.zoan.RedBlockMorphInfo;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AddonMorphs {

	/**
	 * RED_BLOCK is declared below, but as a static initializer it runs when this call first loads
	 * the class, before MORPHS is attached.
	 */
	public static void register(IEventBus eventBus) {
		WyRegistry.MORPHS.register(eventBus);
	}

	public static final RegistryObject<MorphInfo> RED_BLOCK = WyRegistry.registerMorph("red_block", RedBlockMorphInfo::new);

}
