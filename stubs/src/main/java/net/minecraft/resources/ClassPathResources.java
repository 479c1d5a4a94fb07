// Stand-in of the host for running this mod here.
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/** The host's resource lookup: files of every namespace on the class path (its folders). */
public final class ClassPathResources {
    private ClassPathResources() { }

    public static Map<Identifier, URL> list(String top, String folder) {
        Map<Identifier, URL> found = new TreeMap<>(Comparator.comparing(Identifier::toString));
        try {
            for (URL root : Collections.list(ClassPathResources.class.getClassLoader().getResources(top))) {
                // Only folder roots are read, so a jar on the class path is skipped, whereas
                // Minecraft's resource manager also reads resources packed in jars.
                if (!root.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(toPath(root))) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                found.put(Identifier.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                        path.substring(0, path.length() - 5)), file.toUri().toURL());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    public static JsonObject readJson(URL url) {
        if (url == null) return null;
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonObject readJson(String path) {
        return readJson(ClassPathResources.class.getClassLoader().getResource(path));
    }

    public static Path toPath(URL url) throws IOException {
        try {
            return Path.of(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
