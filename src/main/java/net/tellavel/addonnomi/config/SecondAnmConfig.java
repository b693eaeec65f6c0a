package net.tellavel.addonnomi.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class SecondAnmConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec CONFIG;

    static {
        BUILDER.push("Config for important things");

        BUILDER.pop();
        CONFIG = BUILDER.build();
    }
}
