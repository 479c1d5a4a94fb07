// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** Sends payloads from the server; the one client here is the player's own, and nobody else tracks it. */
public final class PacketDistributor {
    private PacketDistributor() { }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        NetworkRegistry.send(PacketFlow.CLIENTBOUND, payload);
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        NetworkRegistry.send(PacketFlow.CLIENTBOUND, payload);
    }
}
