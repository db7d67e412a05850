// Stand-in for Minecraft's PlayerAdvancementTracker (net.minecraft.advancement.PlayerAdvancementTracker), by its intermediary name.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_2985 {
    private final MinecraftServer server;
    private final Map<class_2960, Set<String>> obtained = new HashMap<>();

    public class_2985(MinecraftServer server) {
        this.server = server;
    }

    @SuppressWarnings("unchecked")
    <T extends class_4558.class_8788> void trigger(class_179<T> trigger, Predicate<T> predicate) {
        server.getAdvancements().forEach((id, criteria) -> criteria.forEach((name, criterion) -> {
            if (criterion.trigger() == trigger && !isDone(id) && predicate.test((T) criterion.conditions()))
                obtained.computeIfAbsent(id, k -> new HashSet<>()).add(name);
        }));
    }

    /** Every criterion of the advancement is obtained. */
    public boolean isDone(class_2960 id) {
        Map<String, class_175<?>> criteria = server.getAdvancements().get(id);
        return criteria != null && obtained.getOrDefault(id, Set.of()).containsAll(criteria.keySet());
    }

    class_2487 save() {
        class_2487 nbt = new class_2487();
        obtained.forEach((id, names) -> {
            class_2499 list = new class_2499();
            names.forEach(n -> {
                class_2487 entry = new class_2487();
                entry.method_10582("criterion", n);
                list.add(entry);
            });
            nbt.method_10566(id.toString(), list);
        });
        return nbt;
    }

    void load(class_2487 nbt) {
        obtained.clear();
        for (class_2960 id : server.getAdvancements().keySet()) {
            class_2499 list = nbt.method_10554(id.toString(), 10);
            for (int i = 0; i < list.size(); i++) obtained.computeIfAbsent(id, k -> new HashSet<>()).add(list.method_10602(i).method_10558("criterion"));
        }
    }
}
