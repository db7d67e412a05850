// Stand-in for Minecraft's ShapedRecipeJsonBuilder (net.minecraft.data.server.recipe.ShapedRecipeJsonBuilder), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_2447 {
    private static final class_2960 RECIPES_ROOT = class_2960.method_60656("recipes/root");
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1792> inputs = new LinkedHashMap<>();
    private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    public class_2447 method_10439(String row) {
        if (!pattern.isEmpty() && row.length() != pattern.getFirst().length())
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        pattern.add(row);
        return this;
    }

    public class_2447 method_10434(Character symbol, class_1935 item) {
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        if (inputs.putIfAbsent(symbol, item.method_8389()) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        return this;
    }

    public class_2447 method_10429(String name, class_175<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Checks the pattern against the keys and exports the crafting_shaped recipe under the output's id. */
    public void method_10431(class_8790 exporter) {
        class_2960 id = itemId(output);
        if (pattern.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
        Set<Character> unused = new HashSet<>(inputs.keySet());
        for (String row : pattern)
            for (char symbol : row.toCharArray()) {
                if (symbol != ' ' && !inputs.containsKey(symbol))
                    throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
                unused.remove(symbol);
            }
        if (!unused.isEmpty()) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        recipe.addProperty("category", category.getName()); // the crafting category; the host's only category, misc, maps to misc
        JsonObject key = new JsonObject();
        inputs.forEach((symbol, item) -> key.add(symbol.toString(), ingredient(item)));
        recipe.add("key", key);
        JsonArray rows = new JsonArray();
        pattern.forEach(rows::add);
        recipe.add("pattern", rows);
        recipe.add("result", result(output, count));
        offer(exporter, id, recipe, category, criteria);
    }

    /** Exports a recipe with its unlock advancement recipes/<category>/<path>: any one criterion gives the recipe. */
    static void offer(class_8790 exporter, class_2960 id, JsonObject recipe, class_7800 category, Map<String, class_175<?>> criteria) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        // Unlike the game's builder, no has_the_recipe criterion is added, so the advancement
        // holds only the caller's criteria, as one OR group, with the recipe as its reward.
        class_161 unlock = new class_161(Optional.of(RECIPES_ROOT), Optional.empty(), new LinkedHashMap<>(criteria),
                List.of(List.copyOf(criteria.keySet())), List.of(id));
        // The exporter gets the recipe as JSON built here, not as a recipe object as in the game.
        exporter.accept(id, recipe, new class_8779(class_2960.method_60655(id.getNamespace(), "recipes/" + category.getName() + "/" + id.getPath()), unlock));
    }

    static class_2960 itemId(class_1935 item) {
        return class_7923.field_41178.method_10221(item.method_8389());
    }

    static JsonObject ingredient(class_1935 item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", itemId(item).toString());
        return json;
    }

    static JsonObject result(class_1935 item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("id", itemId(item).toString());
        json.addProperty("count", count);
        return json;
    }
}
