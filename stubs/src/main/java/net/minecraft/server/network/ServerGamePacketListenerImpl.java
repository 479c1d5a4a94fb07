// Stand-in of the host for running this mod here.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** The server's side of a player's connection; it kicks a player that floats in the air too long. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private int aboveGroundTickCount;
    private double lastY;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void tick() {
        boolean floating = !player.onGround() && lastY - player.getY() < 0.03125;
        lastY = player.getY();
        if (!floating) {
            aboveGroundTickCount = 0;
        } else if (++aboveGroundTickCount > getMaximumFlyingTicks(player)) {
            System.out.println("[kick] " + player.getName().getString() + ": Flying is not enabled on this server");
            player.server.stop();
        }
    }

    private int getMaximumFlyingTicks(Entity entity) {
        return 80;
    }
}
