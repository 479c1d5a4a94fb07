// Stand-in of the host for running this mod here.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.network.protocol.PacketFlow;

/** The integrated server's connection: packets wait in order until the receiving side handles its queue. */
public final class Connection {
    private static final Queue<Runnable> TO_SERVER = new ArrayDeque<>();
    private static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();

    private Connection() { }

    public static void send(PacketFlow flow, Runnable packet) {
        (flow.isServerbound() ? TO_SERVER : TO_CLIENT).add(packet);
    }

    public static void handle(PacketFlow flow) {
        Queue<Runnable> queue = flow.isServerbound() ? TO_SERVER : TO_CLIENT;
        while (!queue.isEmpty()) queue.poll().run();
    }
}
