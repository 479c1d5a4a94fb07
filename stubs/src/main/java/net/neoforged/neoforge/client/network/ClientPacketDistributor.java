// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() { }

    public static void sendToServer(CustomPacketPayload payload) {
        NetworkRegistry.send(PacketFlow.SERVERBOUND, payload);
    }
}
