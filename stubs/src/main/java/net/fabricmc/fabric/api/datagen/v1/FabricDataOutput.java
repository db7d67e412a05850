// Stand-in for Fabric API's FabricDataOutput: the output folder of a data run.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import net.minecraft.class_2960;

public class FabricDataOutput {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    // Minecraft's data providers write "type", then "parent", then the other keys in name order.
    private static final Comparator<String> KEY_ORDER = Comparator.<String>comparingInt(k -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());
    private final Path path;

    public FabricDataOutput(Path path) {
        this.path = path;
    }

    /** Writes json at <root>/<namespace>/<folder>/<path>.json (root: "assets" or "data"). */
    public void write(String root, String folder, class_2960 id, JsonElement json) {
        // Fabric API's FabricDataOutput has no such method; here the file is always written
        // directly, while Minecraft's providers save through a cached output that skips files
        // whose hash is unchanged.
        Path file = path.resolve(root).resolve(id.getNamespace()).resolve(folder).resolve(id.getPath() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(sorted(json)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(e -> array.add(sorted(e)));
            return array;
        }
        if (!json.isJsonObject()) return json;
        JsonObject object = new JsonObject();
        json.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey(KEY_ORDER))
                .forEach(e -> object.add(e.getKey(), sorted(e.getValue())));
        return object;
    }
}
