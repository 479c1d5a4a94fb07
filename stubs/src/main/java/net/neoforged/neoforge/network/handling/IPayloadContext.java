// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** Runs the work on the game thread. */
    void enqueueWork(Runnable work);

    PacketFlow flow();

    /** The player of the receiving side; null on a client that has none yet. */
    Player player();
}
