// Stand-in for Minecraft Forge: the registry interface, named entries of one base type.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

/**
 * Forge's interface also registers entries and looks up keys; this stub can only read values.
 */
public interface IForgeRegistry<V> {
    Class<V> getRegistrySuperType();

    V getValue(ResourceLocation key);

    Collection<V> getValues();
}
