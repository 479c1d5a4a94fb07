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
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/** The host's resource lookup: files of every namespace on the class path, folders and jars alike. */
public final class ClassPathResources {
    private ClassPathResources() { }

    /** Every .json file under <top>/<namespace>/<folder>/, by namespace:relative path without the extension. */
    public static Map<Identifier, URL> list(String top, String folder) {
        Map<Identifier, URL> found = new TreeMap<>(Comparator.comparing(Identifier::toString));
        try {
            for (URL root : Collections.list(ClassPathResources.class.getClassLoader().getResources(top))) {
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

    /** The JSON object in a class path file, or null when there is no such file. */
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

    /** The folder, or the folder inside a jar, that a class path URL points at. */
    public static Path toPath(URL url) throws IOException {
        try {
            try {
                return Path.of(url.toURI());
            } catch (FileSystemNotFoundException e) {
                FileSystems.newFileSystem(url.toURI(), Map.of());
                return Path.of(url.toURI());
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
