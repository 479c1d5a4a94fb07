// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/** Entries of one namespace, put in their registry when its RegisterEvent fires on the mod bus. */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry.key(), namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /**
     * A name registered twice is kept twice here, because holders are map keys by identity,
     * whereas NeoForge throws on the duplicate name.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(registry, Identifier.fromNamespaceAndPath(namespace, name)), supplier);
    }

    protected <I extends T, H extends DeferredHolder<T, I>> H add(H holder, Supplier<? extends I> supplier) {
        entries.put(holder, supplier);
        return holder;
    }

    protected String namespace() { return namespace; }

    /**
     * Each call adds one more listener, whereas NeoForge throws on a second call.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, supplier) ->
                event.register(registry, holder.getId(), supplier::get)));
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return add(new DeferredItem<>(Identifier.fromNamespaceAndPath(namespace(), name)), () -> factory.apply(new Item.Properties()));
        }
    }
}
