// Stand-in for Minecraft Forge: entries registered by name, made and filled in at the registry event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private Object lastEvent;
    private final Object dispatcher = new Object() {
        @SubscribeEvent
        public void handle(RegistryEvent.Register<?> event) {
            if (event.getRegistry() == registry && event != lastEvent) {
                lastEvent = event; // registered on several mod buses: filled once per registry event
                addEntries();
            }
        }
    };

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /** For a custom registry (Mine Mine no Mi's own): the registry of that base type. */
    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(Class<? super T> base, String modid) {
        return new DeferredRegister<>((IForgeRegistry<T>) ForgeRegistry.of(base, modid), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<?> ro : entries.keySet())
            if (ro.getId().equals(id))
                throw new IllegalArgumentException(name + " is already registered here");
        RegistryObject<I> ro = RegistryObject.of(id, registry);
        entries.put(ro, supplier);
        return ro;
    }

    /** Listens on the bus for this registry's RegistryEvent.Register (may be called for several buses, and again after a reset). */
    public void register(IEventBus bus) {
        bus.register(dispatcher);
    }

    private void addEntries() {
        ForgeRegistry<T> target = (ForgeRegistry<T>) registry;
        for (Map.Entry<RegistryObject<?>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            ResourceLocation id = e.getKey().getId();
            if (value instanceof ForgeRegistryEntry && ((ForgeRegistryEntry<?>) value).getRegistryName() == null)
                ((ForgeRegistryEntry<?>) value).setRegistryName(id);
            target.put(id, value);
            e.getKey().updateReference(registry);
        }
    }
}
