package com.calnetor.paracaidas;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import standin.Launcher;

/** Runs the stand-in game as ./play does: console lines in, the printed lines out, in a game folder of its own. */
public final class Game {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                OUTPUT.write(b);
            }
        }, true, StandardCharsets.UTF_8));
    }

    private Game() { }

    public static Path folder() throws IOException {
        return Files.createTempDirectory("game");
    }

    /** A game folder whose config file holds these lines. */
    public static Path withConfig(String toml) throws IOException {
        Path folder = folder();
        Files.createDirectories(folder.resolve("config"));
        Files.writeString(folder.resolve("config/minemobparacaidas-synced.toml"), toml);
        return folder;
    }

    public static String play(String console) throws Exception {
        return play(folder(), console);
    }

    public static synchronized String play(Path folder, String console) throws Exception {
        OUTPUT.reset();
        Launcher.play(folder, "Dev", new BufferedReader(new StringReader(console)));
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }

    /** The colour a frame drawn by "shot" has at a GUI pixel. */
    public static int pixel(String png, int x, int y) throws IOException {
        return ImageIO.read(Path.of(png).toFile()).getRGB(x * 2 + 1, y * 2 + 1);
    }

    /** Each part appears in the output, after the one before it. */
    public static void assertInOrder(String output, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = output.indexOf(part, from);
            if (at < 0) fail("Missing, in order: " + part + "\n--- output:\n" + output);
            from = at + part.length();
        }
    }

    public static void assertLacks(String output, String part) {
        assertFalse(output.contains(part), () -> "Unexpected: " + part + "\n--- output:\n" + output);
    }
}
