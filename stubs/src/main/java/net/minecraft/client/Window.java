// Stand-in of the host for running this mod here.
package net.minecraft.client;

public class Window {
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
