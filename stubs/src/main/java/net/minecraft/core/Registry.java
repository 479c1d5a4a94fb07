// Stand-in of the host for running this mod here.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Values by id, in registration order; every registry is also kept by its key. */
public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> values = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
        ALL.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.get(key);
    }

    public ResourceKey<Registry<T>> key() { return key; }

    /**
     * Entries can be added here at any time, whereas the game freezes its built-in registries
     * after startup and then rejects new entries.
     */
    public <V extends T> V register(Identifier id, V value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        ids.put(value, id);
        return value;
    }

    public T getValue(Identifier id) { return values.get(id); }
    public Identifier getKey(T value) { return ids.get(value); }
    public Map<Identifier, T> entries() { return values; }
}
