// Stand-in of the host for running this mod here.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() { return this; }

    public Identifier id() { return BuiltInRegistries.ITEM.getKey(this); }
    public String getDescriptionId() { return "item." + id().getNamespace() + "." + id().getPath(); }
    public Component getName() { return Component.translatable(getDescriptionId()); }
    public int getMaxStackSize() { return properties.maxStackSize; }
    public int getMaxDamage() { return properties.maxDamage; }
    public Rarity getRarity() { return properties.rarity; }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        return properties.repairItems != null && repairCandidate.is(properties.repairItems);
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> components, TooltipFlag flag) {
    }

    public boolean canGrindstoneRepair(ItemStack stack) {
        return true;
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;
        private TagKey<Item> repairItems;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return stacksTo(1);
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties repairable(TagKey<Item> repairItems) {
            this.repairItems = repairItems;
            return this;
        }
    }
}
