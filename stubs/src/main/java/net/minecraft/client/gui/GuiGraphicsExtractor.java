// Stand-in of the host for running this mod here.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Draws a frame with Java2D into an image of the GUI-scaled window, at twice its size; texts drawn are listed too. */
public class GuiGraphicsExtractor {
    public static final int SCALE = 2;
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final List<String> texts = new ArrayList<>();
    private Runnable tooltip;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
        fill(0, 0, width, height, 0xFF78A7FF); // the sky, where the world would be
    }

    public BufferedImage image() { return image; }
    public List<String> texts() { return texts; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * The Font argument is ignored: text is drawn with Java2D's monospaced font, using y + 8 as
     * the baseline so y is the top.
     */
    public void text(Font font, String text, int x, int y, int color) {
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 8);
        texts.add(x + "," + y + " " + text);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = GuiGraphicsExtractor.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing texture " + texture);
            BufferedImage source = ImageIO.read(in);
            int w = source.getWidth();
            int h = source.getHeight();
            graphics.drawImage(source, x0, y0, x1, y1, Math.round(u0 * w), Math.round(v0 * h), Math.round(u1 * w), Math.round(v1 * h), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
        String line = text.getString();
        tooltip = () -> {
            fill(x + 10, y - 14, x + 16 + font.width(line), y, 0xF0100010);
            text(font, line, x + 13, y - 11, 0xFFFFFFFF);
        };
    }

    public void finishFrame() {
        if (tooltip != null) tooltip.run();
        tooltip = null;
    }
}
