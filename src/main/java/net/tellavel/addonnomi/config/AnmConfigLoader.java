/*
 * Copies configured values back into the static fields of each ability class, overwriting the
 * defaults that AnmConfig captured. Each apply method handles one field name: it walks
 * ALL_ABILITIES, skips classes without that declared field, and writes the matching ConfigValue's
 * current value. Reading any AnmConfig map first runs AnmConfig's static initializer, if it has
 * not already run.
 */
package net.tellavel.addonnomi.config;

import java.lang.reflect.Field;

import net.tellavel.addonnomi.init.AddonAbilities;

public class AnmConfigLoader {
    public static void applyCooldowns() {
        // Classes that do not declare cooldown throw NoSuchFieldException and are skipped before
        // the map lookup.
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            try {
                String abilityName = abilityClass.getSimpleName();
                Field cooldownField = abilityClass.getDeclaredField("cooldown");

                // Relies on AnmConfig having created an entry for every class that declares
                // cooldown. Otherwise get(abilityName) returns null and the chained get() fails
                // with an exception this catch does not handle.
                int config = AnmConfig.abilityCooldowns.get(abilityName).get();
                // set(null, ...) writes a static field, and the int value is boxed automatically
                // for the reflective call.
                cooldownField.set(null, config);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field cooldown in this ability class
            }
        }
    }
    public static void applyThresholds() {
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            try {
                String abilityName = abilityClass.getSimpleName();
                Field thresholdField = abilityClass.getDeclaredField("threshold");

                // As with cooldown, the map lookup only succeeds for classes that AnmConfig could
                // read a threshold from.
                int config = AnmConfig.abilityThresholds.get(abilityName).get();
                thresholdField.set(null, config);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field threshold in this ability class
            }
        }
    }
    public static void applyEffectDurations() {
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            try {
                String abilityName = abilityClass.getSimpleName();
                Field effectDurationField = abilityClass.getDeclaredField("effectDuration");

                // The handle comes from abilityEffectDurations, under the same simple-name key
                // used when it was defined.
                int config = AnmConfig.abilityEffectDurations.get(abilityName).get();
                effectDurationField.set(null, config);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field effectDuration in this ability class
            }
        }
    }
    public static void applyRanges() {
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            try {
                String abilityName = abilityClass.getSimpleName();
                Field rangeField = abilityClass.getDeclaredField("range");

                // Writes the configured range over the value that AnmConfig captured as the
                // default.
                int config = AnmConfig.abilityRanges.get(abilityName).get();
                rangeField.set(null, config);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field range in this ability class
            }
        }
    }
    public static void applyChargeTimes() {
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            try {
                String abilityName = abilityClass.getSimpleName();
                Field chargeTimeField = abilityClass.getDeclaredField("chargeTime");

                // Same pattern again, for the chargeTime field.
                int config = AnmConfig.abilityChargeTimes.get(abilityName).get();
                chargeTimeField.set(null, config);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field chargeTime in this ability class
            }
        }
    }
    public static void applyOveruses() {
        for (Class<?> abilityClass : AddonAbilities.ALL_ABILITIES) {
            try {
                String abilityName = abilityClass.getSimpleName();
                Field overuseField = abilityClass.getDeclaredField("overuse");

                // Same pattern again, for the overuse field.
                int config = AnmConfig.abilityOveruses.get(abilityName).get();
                overuseField.set(null, config);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                // no field overuse in this ability class
            }
        }
    }

    /**
     * Each step touches a different field name, so the order of these six calls does not change
     * the result.
     */
    public static void applyAll(){
        applyCooldowns();
        applyThresholds();
        applyEffectDurations();
        applyRanges();
        applyChargeTimes();
        applyOveruses();
    }
}
