// Stand-in for Minecraft's Language (net.minecraft.util.Language), by its intermediary name: en_us from every assets/<ns>/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class class_2477 {
    private static Map<String, String> translations;

    private class_2477() {}

    public static synchronized String get(String key) {
        // Always en_us, read from the classpath on the first call rather than from the game's
        // selected language; when several files define one key, the last one read wins.
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemResources("assets"))) {
                    java.nio.file.Path assets = standin.DataFiles.folder(url);
                    try (var namespaces = java.nio.file.Files.list(assets)) {
                        for (var ns : namespaces.toList()) {
                            var file = ns.resolve("lang/en_us.json");
                            if (!java.nio.file.Files.exists(file)) continue;
                            try (var reader = new InputStreamReader(java.nio.file.Files.newInputStream(file), StandardCharsets.UTF_8)) {
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                        .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return translations.getOrDefault(key, key);
    }
}
