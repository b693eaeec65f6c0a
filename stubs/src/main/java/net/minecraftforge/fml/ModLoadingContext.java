// Stand-in for Minecraft Forge: the context of the mod being constructed (its id, MOD bus and configs).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    private static final ThreadLocal<ModLoadingContext> ACTIVE = new ThreadLocal<>();

    private final String modId;
    private final IEventBus modBus = new EventBus();
    private final List<ModConfig> configs = new ArrayList<>();

    protected ModLoadingContext(String modId) {
        this.modId = modId;
    }

    /** The context the loader made active, or one for "minecraft" outside of mod construction. */
    public static ModLoadingContext get() {
        ModLoadingContext active = ACTIVE.get();
        return active != null ? active : new FMLJavaModLoadingContext("minecraft");
    }

    /** Used by the loader: a new context for a mod, made active until {@link #setActive(ModLoadingContext)} changes it. */
    public static ModLoadingContext create(String modId) {
        return new FMLJavaModLoadingContext(modId);
    }

    public static void setActive(ModLoadingContext context) {
        ACTIVE.set(context);
    }

    public IEventBus getModBus() {
        return modBus;
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        registerConfig(type, spec, String.format("%s-%s.toml", modId, type.extension()));
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, modId, fileName));
    }
}
