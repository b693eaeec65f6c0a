/*
 * Forge builds this class as the mod's entry point, so all setup runs in the constructor. It hooks
 * the class into the global event bus and registers two common config specs. It then registers
 * content, choosing a smaller set when a mod with id "cartaddon" is loaded: particles, items,
 * blocks and sounds in both cases, and abilities, morphs, races and styles only without that mod.
 */
package net.tellavel.addonnomi;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.tellavel.addonnomi.config.AnmConfig;
import net.tellavel.addonnomi.config.SecondAnmConfig;
import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.init.AddonBlocks;
import net.tellavel.addonnomi.init.AddonItems;
import net.tellavel.addonnomi.init.AddonMorphs;
import net.tellavel.addonnomi.init.AddonParticleEffects;
import net.tellavel.addonnomi.init.AddonRaces;
import net.tellavel.addonnomi.init.AddonSounds;
import net.tellavel.addonnomi.init.AddonStyles;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("addonnomi")
public class Anm {

    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "addonnomi";

    public Anm() {
        // Passing the class rather than an instance subscribes only its static handler methods.
        MinecraftForge.EVENT_BUS.register(Anm.class);

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AnmConfig.CONFIG);
        // The second spec gets its own file name so it does not share the default common config
        // file with the first.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SecondAnmConfig.CONFIG, "addonnomi-common-important.toml");

        boolean cartFound = ModList.get().isLoaded("cartaddon");

        // Of the registries called in this branch, only sounds receive the mod event bus; the
        // others take no argument.
        if (cartFound) {
            AddonParticleEffects.register();
            AddonItems.register();
            AddonBlocks.register();
            AddonSounds.register(bus);
        } else {
            AddonParticleEffects.register();
            AddonAbilities.register();
            AddonItems.register();
            AddonMorphs.register(bus);
            AddonBlocks.register();
            AddonSounds.register(bus);
            AddonRaces.register(bus);
            AddonStyles.register(bus);
        }
    }
}
