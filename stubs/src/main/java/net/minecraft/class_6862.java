// Stand-in for Minecraft's TagKey (net.minecraft.registry.tag.TagKey), by its intermediary name; members are read from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.DataFiles;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<String, Set<class_2960>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    static boolean contains(class_6862<?> tag, class_2960 entry) {
        return members(tag.registry().value().getPath(), tag.id()).contains(entry);
    }

    /**
     * Reads a tag's file on first use and caches it; a missing file gives an empty tag and an
     * entry's required flag is ignored, unlike Minecraft's data-pack tag loading.
     */
    private static Set<class_2960> members(String registry, class_2960 id) {
        return MEMBERS.computeIfAbsent(registry + "/" + id, k -> {
            Set<class_2960> members = new HashSet<>();
            JsonElement json = DataFiles.read(id, "tags/" + registry);
            if (json != null) {
                for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
                    String name = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (name.startsWith("#")) members.addAll(members(registry, class_2960.method_60654(name.substring(1))));
                    else members.add(class_2960.method_60654(name));
                }
            }
            return members;
        });
    }
}
