// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/** A TOML config: its values answer from the loaded file once load() has run. */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Writes a file of defaults only when none exists, then reads it; a missing, mistyped or
     * out-of-range entry falls back to its default in memory only, whereas NeoForge corrects such
     * a file and saves it back.
     */
    public void load(Path file) {
        try {
            if (Files.notExists(file)) {
                CommentedConfig defaults = TomlFormat.newConfig(java.util.LinkedHashMap::new);
                for (ConfigValue<?> value : values) {
                    defaults.set(value.name, value.defaultValue);
                    defaults.setComment(value.name, value.comment);
                }
                Files.createDirectories(file.getParent());
                TomlFormat.instance().createWriter().write(defaults, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedConfig config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
        values.forEach(value -> value.load(config.get(value.name)));
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, comment, defaultValue, raw -> raw instanceof Boolean b ? b : null));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(name, comment + "\nRange: " + min + " ~ " + max, defaultValue,
                    raw -> (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max
                            ? ((Number) raw).intValue() : null));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(name, comment + "\nRange: " + min + " ~ " + max, defaultValue,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String name;
        private final String comment;
        private final T defaultValue;
        private final Function<Object, T> reader;
        private T value;

        ConfigValue(String name, String comment, T defaultValue, Function<Object, T> reader) {
            this.name = name;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.reader = reader;
        }

        void load(Object raw) {
            T read = raw == null ? null : reader.apply(raw);
            if (raw != null && read == null) {
                System.out.println("[config] " + name + " = " + raw + " is out of range or of the wrong type; using the default " + defaultValue);
            }
            value = read == null ? defaultValue : read;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + name);
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, String comment, Boolean defaultValue, Function<Object, Boolean> reader) {
            super(name, comment, defaultValue, reader);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String name, String comment, Integer defaultValue, Function<Object, Integer> reader) {
            super(name, comment, defaultValue, reader);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String name, String comment, Double defaultValue, Function<Object, Double> reader) {
            super(name, comment, defaultValue, reader);
        }
    }
}
