/*
 * Hooks into the mod event bus so the configured values are copied into the ability classes during
 * common setup.
 */
package net.tellavel.addonnomi.config;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "addonnomi", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AnmConfigLoaderEvent {
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs applyAll on the main thread after parallel setup.
        event.enqueueWork(AnmConfigLoader::applyAll);
    }
}
