/*
 * Registers one creative-mode tab in the "minemobparacaidas" namespace, with the parachute as its
 * icon and the four items from ModItems as its contents. The tab is built lazily through a
 * deferred register, so register must be called with the mod event bus before the tab exists.
 */
package com.calnetor.paracaidas.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "minemobparacaidas");

    public static final Supplier<CreativeModeTab> MOD_TAB = CREATIVE_TABS.register("tab", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.minemobparacaidas"))
                    .icon(() -> new ItemStack(ModItems.PARACHUTE.get()))
                    .displayItems((params, output) -> {
                        // Entries show in the tab in the order they are accepted here, and each
                        // get() resolves its deferred item only when the tab is displayed.
                        output.accept(ModItems.PARACHUTE.get());
                        output.accept(ModItems.REINFORCED_TEXTILE_FIBER.get());
                        output.accept(ModItems.RIPSTOP_FABRIC.get());
                        output.accept(ModItems.DESCENT_HARNESS.get());
                    })
                    .build()
    );

    /**
     * Attaches the deferred register to the mod bus; without this call the tab is never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
