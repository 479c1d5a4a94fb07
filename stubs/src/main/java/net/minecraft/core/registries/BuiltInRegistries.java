// Stand-in of the host for running this mod here.
package net.minecraft.core.registries;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/** The game's registries, holding the few vanilla entries this mod uses. */
public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
    public static final Registry<CriterionTrigger<?>> TRIGGER_TYPES = new Registry<>(Registries.TRIGGER_TYPE);

    static {
        // Only these three items and one trigger exist here, while the game's registries hold
        // every vanilla entry.
        for (String item : new String[] {"leather", "stone", "stick"}) ITEM.register(Identifier.parse(item), new Item(new Item.Properties()));
        TRIGGER_TYPES.register(Identifier.parse("inventory_changed"), InventoryChangeTrigger.INSTANCE);
    }

    private BuiltInRegistries() { }
}
