// Stand-in of the host for running this mod here.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Prediction;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar {
    private final String name;
    private final Inventory inventory;
    public boolean spectator;

    protected Player(Level level, String name, Inventory inventory) {
        super(level);
        this.name = name;
        this.inventory = inventory == null ? new Inventory(this) : inventory;
    }

    @Override
    public Component getName() { return Component.literal(name); }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }

    @Override
    public ItemStack getOffhandItem() { return inventory.offhand; }

    public boolean isSpectator() { return spectator; }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message.getString());
    }

    /**
     * Only prints the stack; Minecraft's drop spawns an item entity in the world.
     */
    public void drop(ItemStack stack, boolean throwRandomly, Prediction prediction) {
        System.out.println("[drop] " + stack + " at " + position());
    }
}
