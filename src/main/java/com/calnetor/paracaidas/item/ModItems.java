/*
 * Declares the mod's four items through one deferred item register and offers a check for whether
 * a stack is the parachute. Two items use their own classes, while ripstop fabric and descent
 * harness are plain items built from the default properties.
 */
package com.calnetor.paracaidas.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("minemobparacaidas");

    public static final DeferredItem<Item> PARACHUTE = ITEMS.registerItem("parachute", ParachuteItem::new);

    public static final DeferredItem<Item> REINFORCED_TEXTILE_FIBER =
            ITEMS.registerItem("reinforced_textile_fiber", ReinforcedTextileFiberItem::new);

    public static final DeferredItem<Item> RIPSTOP_FABRIC = ITEMS.registerItem("ripstop_fabric", Item::new);

    public static final DeferredItem<Item> DESCENT_HARNESS = ITEMS.registerItem("descent_harness", Item::new);

    /** Indica si el stack es un paracaidas. */
    public static boolean isGlider(ItemStack stack) {
        // Matches only the PARACHUTE entry, so any other stack, including an empty one, gives
        // false.
        return stack.is(PARACHUTE);
    }

    /**
     * Must run on the mod event bus so the items exist before anything calls get() on them.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
