// Stand-in of the host for running this mod here.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The client's own player; it shares the server player's inventory, as the inventory packets would keep it equal. */
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, String name, Inventory inventory) {
        super(level, name, inventory);
    }

    public void sendOverlayMessage(Component message) {
        System.out.println("[overlay] " + message.getString());
    }
}
