// Stand-in for Sponge Mixin: Mixins, the registered mixin config files (JSON resources).
package org.spongepowered.asm.mixin;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Mixins {
    private static final Set<String> CONFIGS = Collections.synchronizedSet(new LinkedHashSet<>());

    public static void addConfiguration(String configFile) {
        // This stub only stores the name; Mixin itself also loads the config and applies its
        // mixins.
        CONFIGS.add(configFile);
    }

    /** Stand-in extra: the config resources registered so far. */
    public static Set<String> getConfigurations() {
        synchronized (CONFIGS) {
            return new LinkedHashSet<>(CONFIGS);
        }
    }
}
