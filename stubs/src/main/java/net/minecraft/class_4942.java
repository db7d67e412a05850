// Stand-in for Minecraft's Model (net.minecraft.data.client.Model), by its intermediary name: a parent model and the texture keys it needs.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public final class class_4942 {
    private final class_2960 parent;
    private final List<String> textureKeys;

    public class_4942(class_2960 parent, String... textureKeys) {
        this.parent = parent;
        this.textureKeys = List.of(textureKeys);
    }

    /** Hands the model JSON {parent, textures} under id to the collector; every texture key must be given. */
    public void upload(class_2960 id, Map<String, class_2960> textures, BiConsumer<class_2960, JsonElement> collector) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        JsonObject textureJson = new JsonObject();
        for (String key : textureKeys) {
            class_2960 texture = textures.get(key);
            if (texture == null) throw new IllegalStateException("Model " + id + " misses its texture " + key);
            textureJson.addProperty(key, texture.toString());
        }
        json.add("textures", textureJson);
        collector.accept(id, json);
    }
}
