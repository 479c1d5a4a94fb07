// Stand-in of the host for running this mod here.
package net.minecraft.advancements.triggers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** minecraft:inventory_changed: a stack entered the inventory; "items" lists the item ids that count (none: any). */
public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    public static final InventoryChangeTrigger INSTANCE = new InventoryChangeTrigger();

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, ItemStack stack) {
        // Any one listed item matching the new stack counts here; the game needs every predicate
        // met across the inventory.
        trigger(player, instance -> instance.items().isEmpty() || instance.items().stream().anyMatch(item -> item.items().equals(stack.getItem().id())));
    }

    public record TriggerInstance(List<ItemPredicate> items) implements SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ItemPredicate.CODEC.listOf().optionalFieldOf("items", List.of()).forGetter(TriggerInstance::items)
        ).apply(instance, TriggerInstance::new));
    }

    public record ItemPredicate(Identifier items) {
        public static final Codec<ItemPredicate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Identifier.CODEC.fieldOf("items").forGetter(ItemPredicate::items)
        ).apply(instance, ItemPredicate::new));
    }
}
