// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry), by its intermediary name: a plain map from Identifier to entry.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new LinkedHashMap<>();
    private final Function<class_2960, T> loader;

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this(key, null);
    }

    /** A registry whose missing entries are read on demand (the dynamic registries' data files). */
    public class_2378(class_5321<? extends class_2378<T>> key, Function<class_2960, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    /**
     * Never frozen: this registry accepts registration at any time, whereas the game's registries
     * refuse it once frozen.
     */
    private class_6880.class_6883<T> add(class_2960 id, T entry) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.value());
        if (byValue.containsKey(entry)) throw new IllegalStateException("Value registered twice: " + entry);
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(class_5321.method_29179(key, id), entry);
        byId.put(id, reference);
        byValue.put(entry, reference);
        return reference;
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference == null ? null : reference.registryKey().value();
    }

    public T method_10223(class_2960 id) {
        return method_55841(id).map(class_6880.class_6883::comp_349).orElse(null);
    }

    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
        // A lookup of an id that is not registered may register it through the loader, so lookups
        // can grow this registry; the game's registries never add entries on lookup.
        if (id != null && !byId.containsKey(id) && loader != null) {
            T loaded = loader.apply(id);
            if (loaded != null) add(id, loaded);
        }
        return Optional.ofNullable(byId.get(id));
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> entryKey) {
        return method_55841(entryKey.value()).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + entryKey));
    }

    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    public class_6880.class_6883<T> getEntry(T value) {
        return byValue.get(value);
    }

    public Collection<class_6880.class_6883<T>> entries() {
        return byId.values();
    }
}
