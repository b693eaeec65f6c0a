// Stand-in for Minecraft 1.16.5: RegistryKey, a key naming a registry entry such as a dimension.
package net.minecraft.util;

/**
 * Two keys for one location are unequal here; Minecraft interns its keys, so they are the same
 * object.
 */
public class RegistryKey<T> {
    private final ResourceLocation location;

    public RegistryKey(ResourceLocation location) { this.location = location; }

}
