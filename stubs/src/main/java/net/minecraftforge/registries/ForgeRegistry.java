// Stand-in for Minecraft Forge: a registry, and the list of every registry the loader fires events for.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> superType, ResourceLocation name) {
        this.superType = superType;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** Every registry made so far, in creation order. */
    public static List<ForgeRegistry<?>> all() {
        synchronized (ALL) {
            return new ArrayList<>(ALL);
        }
    }

    /** The registry of a custom base type (Mine Mine no Mi's abilities, morphs...), made on first use. */
    static ForgeRegistry<?> of(Class<?> superType, String modid) {
        synchronized (ALL) {
            for (ForgeRegistry<?> r : ALL)
                if (r.superType == superType)
                    return r;
            return new ForgeRegistry<>(superType, new ResourceLocation(modid, superType.getSimpleName().toLowerCase(Locale.ROOT)));
        }
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    void put(ResourceLocation key, V value) {
        entries.put(key, value);
    }

    /** Empties the registry (the loader does it before firing its registry event). */
    public void clear() {
        entries.clear();
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }
}
