// Stand-in for Minecraft's Advancement (net.minecraft.advancement.Advancement), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

public record class_161(Optional<class_2960> parent, Optional<Display> display, Map<String, class_175<?>> criteria,
                        List<List<String>> requirements, List<class_2960> rewardRecipes) {

    /** The advancement's data file JSON, as Minecraft 1.21.1 writes it. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(id -> json.addProperty("parent", id.toString()));
        display.ifPresent(d -> json.add("display", d.toJson()));
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach((name, criterion) -> criteriaJson.add(name, criterionJson(criterion)));
        json.add("criteria", criteriaJson);
        JsonArray requirementsJson = new JsonArray();
        for (List<String> group : requirements) {
            JsonArray names = new JsonArray();
            group.forEach(names::add);
            requirementsJson.add(names);
        }
        json.add("requirements", requirementsJson);
        if (!rewardRecipes.isEmpty()) {
            JsonArray recipes = new JsonArray();
            rewardRecipes.forEach(id -> recipes.add(id.toString()));
            JsonObject rewards = new JsonObject();
            rewards.add("recipes", recipes);
            json.add("rewards", rewards);
        }
        return json;
    }

    private static <T extends class_4558.class_8788> JsonObject criterionJson(class_175<T> criterion) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", Objects.requireNonNull(class_7923.CRITERION.method_10221(criterion.trigger()),
                "Unregistered criterion trigger " + criterion.trigger()).toString());
        json.add("conditions", criterion.trigger().method_54937().encode(criterion.conditions()));
        return json;
    }

    /** Stand-in for AdvancementDisplay. */
    public record Display(class_1799 icon, class_2561 title, class_2561 description, Optional<class_2960> background,
                          class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("icon", class_1799.CODEC.encode(icon));
            json.add("title", text(title));
            json.add("description", text(description));
            background.ifPresent(id -> json.addProperty("background", id.toString()));
            json.addProperty("frame", frame.method_15434());
            json.addProperty("show_toast", showToast);
            json.addProperty("announce_to_chat", announceToChat);
            json.addProperty("hidden", hidden);
            return json;
        }

        private static JsonObject text(class_2561 text) {
            // Only literal texts are accepted, where Minecraft's text codec serializes
            // translatable and other texts too.
            if (!(text.method_10851() instanceof class_7417.Literal literal))
                throw new IllegalArgumentException("Only literal texts are written: " + text);
            JsonObject json = new JsonObject();
            json.addProperty("text", literal.string());
            return json;
        }
    }

    /** Stand-in for Advancement.Builder. */
    public static final class class_162 {
        private Optional<class_2960> parent = Optional.empty();
        private Optional<Display> display = Optional.empty();
        private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

        public static class_162 method_707() {
            return new class_162();
        }

        public class_162 method_701(class_8779 parent) {
            this.parent = Optional.of(parent.id());
            return this;
        }

        public class_162 method_697(class_1935 icon, class_2561 title, class_2561 description, class_2960 background,
                                    class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
            return method_20416(new class_1799(icon.method_8389()), title, description, background, frame, showToast, announceToChat, hidden);
        }

        public class_162 method_20416(class_1799 icon, class_2561 title, class_2561 description, class_2960 background,
                                      class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
            display = Optional.of(new Display(icon, title, description, Optional.ofNullable(background), frame, showToast, announceToChat, hidden));
            return this;
        }

        public class_162 method_705(String name, class_175<?> criterion) {
            if (criteria.putIfAbsent(name, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        /** Builds the advancement under id (no namespace: minecraft), every criterion required, and hands it to the consumer. */
        public class_8779 method_694(Consumer<class_8779> consumer, String id) {
            // Empty criteria are accepted here, where Minecraft's builder throws; rewards are
            // always empty.
            class_8779 entry = new class_8779(class_2960.method_60654(id), new class_161(parent, display,
                    Collections.unmodifiableMap(new LinkedHashMap<>(criteria)), criteria.keySet().stream().map(List::of).toList(), List.of()));
            consumer.accept(entry);
            return entry;
        }
    }
}
