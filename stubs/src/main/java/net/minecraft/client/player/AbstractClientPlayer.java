// Stand-in of the host for running this mod here.
package net.minecraft.client.player;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Takes a name and inventory; Minecraft takes a GameProfile.
 */
public abstract class AbstractClientPlayer extends Player implements ClientAvatarEntity {
    protected AbstractClientPlayer(ClientLevel level, String name, Inventory inventory) {
        super(level, name, inventory);
    }
}
