// Stand-in for Minecraft Forge: a config spec built by a Builder, its values read from the loaded config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /** Takes the loaded config: every value missing or of a wrong type is set to its default. */
    public void setConfig(CommentedConfig config) {
        // Forge also drops keys the spec does not define, logs the correction and saves a file
        // config, and accepts a null config; this stub only fills in defaults and comments in
        // memory and throws on null.
        for (ConfigValue<?> v : values) {
            Object present = config.get(v.path);
            if (present == null || !v.defaultValue.getClass().isInstance(present))
                config.set(v.path, v.defaultValue);
        }
        for (Map.Entry<List<String>, String> c : comments.entrySet())
            if (config.contains(c.getKey()))
                config.setComment(c.getKey(), c.getValue());
        this.config = config;
    }

    private static List<String> split(String path) {
        return Arrays.asList(path.split("\\."));
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            current.addAll(split(path));
            takeComment(new ArrayList<>(current));
            return this;
        }

        public Builder pop() {
            if (current.isEmpty())
                throw new IllegalArgumentException("pop() called with no pushed section left to close");
            current.remove(current.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(fullPath(path), defaultValue));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(current);
            full.addAll(split(path));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            takeComment(((ConfigValue<?>) value).path);
            return value;
        }

        private void takeComment(List<String> path) {
            if (comment != null)
                comments.put(path, comment);
            comment = null;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(comments));
            for (ConfigValue<?> v : values)
                v.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The value of the loaded config file; the default until a config is loaded. */
        public T get() {
            if (spec == null || spec.config == null)
                return defaultValue;
            T value = spec.config.get(path);
            return value != null ? value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
