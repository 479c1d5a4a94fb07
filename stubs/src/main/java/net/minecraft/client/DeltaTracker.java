// Stand-in of the host for running this mod here.
package net.minecraft.client;

/** The time within a frame; frames here are drawn whole, one per tick. */
public final class DeltaTracker {
    public static final DeltaTracker ONE = new DeltaTracker();

    private DeltaTracker() { }
}
