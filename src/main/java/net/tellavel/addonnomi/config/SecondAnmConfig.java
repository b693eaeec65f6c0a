/*
 * Holds a single boolean setting in its own spec, separate from the per-ability numbers.
 */
package net.tellavel.addonnomi.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class SecondAnmConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec CONFIG;
    public static ForgeConfigSpec.ConfigValue<Boolean> customStylesInCCMenu;

    static {
        BUILDER.push("Config for important things");
        // Defaults to false, so the extra styles, race and abilities stay out of the character
        // creator unless enabled.
        customStylesInCCMenu = BUILDER.comment("Adds the Ryusoken and Santoryu styles, the Lunarian race and the Ifrit abilities to the character creator").define("customStylesInCCMenu", false);

        // The category must be popped before build so the spec is closed.
        BUILDER.pop();
        CONFIG = BUILDER.build();
    }
}
