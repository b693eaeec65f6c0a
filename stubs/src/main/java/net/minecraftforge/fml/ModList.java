// Stand-in for Minecraft Forge: which mods are loaded, answered from the stand-in loader's last load.
package net.minecraftforge.fml;

import net.minecraftforge.fml.loading.StandInLoader;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return StandInLoader.loadedMods().contains(modId);
    }
}
