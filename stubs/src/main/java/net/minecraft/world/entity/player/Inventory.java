// Stand-in of the host for running this mod here.
package net.minecraft.world.entity.player;

import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** 36 slots (0-8 the hotbar) and the offhand; a stack entering it fires inventory_changed. */
public class Inventory {
    public static final int SIZE = 36;
    private final ItemStack[] items = new ItemStack[SIZE];
    private final Player player;
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) { return items[slot]; }
    public ItemStack getSelectedItem() { return items[selected]; }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        changed(stack);
    }

    public void setOffhand(ItemStack stack) {
        offhand = stack;
        changed(stack);
    }

    /**
     * Takes the whole stack into one slot or nothing; Minecraft's add also splits a stack across
     * partly filled slots.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < SIZE; slot++) {
            ItemStack there = items[slot];
            boolean merges = !there.isEmpty() && there.getItem() == stack.getItem() && !there.isDamaged() && !stack.isDamaged()
                    && there.getCount() + stack.getCount() <= there.getMaxStackSize();
            if (there.isEmpty() || merges) {
                if (merges) there.setCount(there.getCount() + stack.getCount());
                else items[slot] = stack.copy();
                changed(stack);
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }

    private void changed(ItemStack stack) {
        if (player instanceof ServerPlayer serverPlayer && !stack.isEmpty()) InventoryChangeTrigger.INSTANCE.trigger(serverPlayer, stack);
    }
}
