// Stand-in for Minecraft's DynamicRegistryManager (net.minecraft.registry.DynamicRegistryManager), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import standin.DataFiles;

/**
 * Holds only the damage type registry, built from data files, where Minecraft's manager holds
 * every dynamic registry.
 */
public class class_5455 implements class_7225.class_7874 {
    private final Map<class_2960, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        registries.put(class_7924.field_42534.value(), new class_2378<>(class_7924.field_42534, id -> {
            JsonElement json = DataFiles.read(id, "damage_type");
            return json == null ? null : class_8110.fromJson(json.getAsJsonObject());
        }));
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = registries.get(key.value());
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (class_2378<E>) registry;
    }
}
