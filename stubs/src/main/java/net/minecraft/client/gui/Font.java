// Stand-in of the host for running this mod here.
package net.minecraft.client.gui;

/** A plain fixed-width font: 6 GUI pixels a character, 9 high. */
public class Font {
    public static final int CHAR_WIDTH = 6;

    public int width(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
