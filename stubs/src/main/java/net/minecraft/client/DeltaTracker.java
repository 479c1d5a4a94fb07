// Stand-in of the host for running this mod here.
package net.minecraft.client;

public final class DeltaTracker {
    public static final DeltaTracker ONE = new DeltaTracker();

    private DeltaTracker() { }
}
