// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    /** Fired at the end of each client tick. */
    public static class Post extends ClientTickEvent {
    }
}
