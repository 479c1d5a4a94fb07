// Stand-in of the host for running this mod here.
package net.minecraft;

public enum ChatFormatting {
    GRAY(0xAAAAAA),
    RED(0xFF5555);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public int getColor() { return color; }
}
