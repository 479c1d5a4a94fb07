// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A registry entry by id, resolved from its registry once RegisterEvent has filled it. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registry;
    private final Identifier id;

    public DeferredHolder(ResourceKey<? extends Registry<R>> registry, Identifier id) {
        this.registry = registry;
        this.id = id;
    }

    public Identifier getId() { return id; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R value = Registry.byKey(registry).getValue(id);
        if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
        return (T) value;
    }

    @Override
    public R value() { return get(); }
}
