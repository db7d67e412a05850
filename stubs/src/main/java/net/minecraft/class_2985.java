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
        // Every criterion must be obtained in this stub, unlike Minecraft, whose advancement
        // requirements can be satisfied by any one criterion of a group.
        return criteria != null && obtained.getOrDefault(id, Set.of()).containsAll(criteria.keySet());
    }
}
