// Stand-in of the host for running this mod here.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
