// Part of the stand-in host: reads the data files (data/<ns>/<folder>/...json) that Minecraft's resource manager would load.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public final class DataFiles {
    private DataFiles() {}

    /** The JSON at data/<ns>/<folder>/<path>.json, or null when there is none. */
    public static JsonElement read(class_2960 id, String folder) {
        String name = "data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every data/<ns>/<folder>/**.json on the class path, by id <ns>:<path without .json>. */
    public static Map<class_2960, JsonElement> all(String folder) {
        Map<class_2960, JsonElement> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) collect(folder(url), folder, found);
        } catch (Exception e) {
            throw new IllegalStateException("Could not read data/*/" + folder, e);
        }
        return found;
    }

    /** The folder behind a class path URL (a directory: the host runs from classes, not jars). */
    public static Path folder(URL url) throws IOException {
        try {
            return Path.of(url.toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static void collect(Path data, String folder, Map<class_2960, JsonElement> found) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve(folder);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String path = dir.relativize(file).toString().replace('\\', '/');
                        class_2960 id = class_2960.method_60655(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                        found.put(id, JsonParser.parseString(Files.readString(file)));
                    }
                }
            }
        }
    }
}
