/*
 * Builds a Forge config spec by reflection. For each class in AddonAbilities.ALL_ABILITIES it
 * defines one integer entry per tuning field the class declares, with that field's current value
 * as the default. The ConfigValue handles go into six maps keyed by the class's simple name, and
 * AnmConfigLoader later reads those maps to write values back into the same fields.
 */
package net.tellavel.addonnomi.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.tellavel.addonnomi.init.AddonAbilities;

public class AnmConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec CONFIG;
    /**
     * Keyed by simple class name. A map only holds classes that declare the matching field, so a
     * lookup for any other class returns null.
     */
    public static Map<String, ForgeConfigSpec.ConfigValue<Integer>> abilityCooldowns = new HashMap<>();
    public static Map<String, ForgeConfigSpec.ConfigValue<Integer>> abilityThresholds = new HashMap<>();
    public static Map<String, ForgeConfigSpec.ConfigValue<Integer>> abilityEffectDurations = new HashMap<>();
    public static Map<String, ForgeConfigSpec.ConfigValue<Integer>> abilityRanges = new HashMap<>();
    public static Map<String, ForgeConfigSpec.ConfigValue<Integer>> abilityChargeTimes = new HashMap<>();
    public static Map<String, ForgeConfigSpec.ConfigValue<Integer>> abilityOveruses = new HashMap<>();
    static {

        // All the defining happens in this static block, so ALL_ABILITIES must already be filled
        // when AnmConfig is first touched.
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            String abilityName = abilityClass.getSimpleName();
            try {
                // getDeclaredField searches only this class, not its superclasses, and get(null)
                // reads a static value. A class Foo whose cooldown holds 100 yields the key
                // Foo.cooldown with default 100. A missing or inaccessible field is skipped, and
                // no entry is made.
                int c = (Integer) abilityClass.getDeclaredField("cooldown").get(null);
                abilityCooldowns.put(abilityName, BUILDER.define(abilityName + ".cooldown", c));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field cooldown in this ability class
            }
            try {
                int c = (Integer) abilityClass.getDeclaredField("threshold").get(null);
                abilityThresholds.put(abilityName, BUILDER.define(abilityName + ".threshold", c));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field threshold in this ability class
            }
            try {
                int c = (Integer) abilityClass.getDeclaredField("effectDuration").get(null);
                abilityEffectDurations.put(abilityName, BUILDER.define(abilityName + ".effectDuration", c));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field effectDuration in this ability class
            }
            try {
                int c = (Integer) abilityClass.getDeclaredField("range").get(null);
                abilityRanges.put(abilityName, BUILDER.define(abilityName + ".range", c));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field range in this ability class
            }
            try {
                int c = (Integer) abilityClass.getDeclaredField("chargeTime").get(null);
                abilityChargeTimes.put(abilityName, BUILDER.define(abilityName + ".chargeTime", c));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field chargeTime in this ability class
            }
            try {
                int c = (Integer) abilityClass.getDeclaredField("overuse").get(null);
                abilityOveruses.put(abilityName, BUILDER.define(abilityName + ".overuse", c));
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field overuse in this ability class
            }
        }
        // build must come after every define call, because entries added to BUILDER later would
        // not be part of CONFIG.
        CONFIG = BUILDER.build();
    }
}
