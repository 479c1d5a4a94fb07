// Stand-in of the host for running this mod here.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
