// Stand-in for Minecraft's PersistentStateManager (net.minecraft.world.PersistentStateManager), by its intermediary name: states kept in the server's saves.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_2487> saves;
    private final class_7225.class_7874 registryLookup;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Map<String, class_2487> saves, class_7225.class_7874 registryLookup) {
        this.saves = saves;
        this.registryLookup = registryLookup;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, key -> {
            class_2487 saved = saves.get("data/" + key);
            return saved == null ? type.constructor().get() : type.deserializer().apply(saved.getCompound("data").copy(), registryLookup);
        });
    }

    /** Writes every changed state into the saves, as the server does when it stops. */
    public void save() {
        loaded.forEach((id, state) -> {
            if (!state.isDirty()) return;
            class_2487 file = new class_2487();
            file.method_10566("data", state.method_75(new class_2487(), registryLookup));
            saves.put("data/" + id, file);
            state.setDirty(false);
        });
    }
}
