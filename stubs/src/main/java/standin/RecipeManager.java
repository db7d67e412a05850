// Part of the stand-in host: Minecraft's RecipeManager, reading every data/*/recipe/**.json, with the shaped and shapeless crafting recipes.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.*;

public final class RecipeManager {
    private static final Map<Object, RecipeManager> LOADED = Collections.synchronizedMap(new WeakHashMap<>());
    /** The crafting recipes of the recipe files (other types, e.g. smelting, are left out). */
    private final Map<class_2960, class_1860<class_9694>> recipes = new LinkedHashMap<>();

    /** Reads the recipe files; the serializers registered by then decide which special types are known. */
    @SuppressWarnings("unchecked")
    public RecipeManager() {
        DataFiles.all("recipe").forEach((id, element) -> {
            JsonObject json = element.getAsJsonObject();
            String type = json.get("type").getAsString();
            class_1865<?> serializer = switch (type) {
                case "minecraft:crafting_shaped" -> Shaped.SERIALIZER;
                case "minecraft:crafting_shapeless" -> Shapeless.SERIALIZER;
                default -> class_7923.field_41189.method_10223(class_2960.method_60654(type));
            };
            class_1860<?> recipe = serializer == null ? null : serializer.read(json);
            if (recipe instanceof class_1852 || recipe instanceof Crafting) recipes.put(id, (class_1860<class_9694>) recipe);
        });
    }

    /** The recipes of the server the world belongs to, read once per server. */
    public static RecipeManager of(class_1937 world) {
        // A world without a server reads its own recipes from the data files, whereas a Minecraft
        // client world receives its recipes from the server it is connected to.
        Object owner = world.method_8503() != null ? world.method_8503() : world;
        return LOADED.computeIfAbsent(owner, o -> new RecipeManager());
    }

    /** The first crafting recipe that fits the grid and matches it. */
    public Optional<class_1860<class_9694>> getFirstMatch(class_9694 input, class_1937 world) {
        return recipes.values().stream()
                .filter(r -> r.method_8113(input.width(), input.height()) && r.method_8115(input, world)).findFirst();
    }

    /** What the grid keeps after a craft: the matching recipe's remainders, else the stacks themselves. */
    public class_2371<class_1799> getRemainders(class_9694 input, class_1937 world) {
        Optional<class_1860<class_9694>> recipe = getFirstMatch(input, world);
        if (recipe.isPresent()) return recipe.get().method_8111(input);
        class_2371<class_1799> same = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < same.size(); i++) same.set(i, input.method_59984(i));
        return same;
    }

    /** An ingredient: {"item": id}. */
    static Predicate<class_1799> ingredient(JsonElement json) {
        // Only the single {"item": id} form is read; Minecraft also accepts {"tag": id}
        // ingredients and arrays of alternatives, both of which fail here.
        JsonObject o = json.getAsJsonObject();
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(o.get("item").getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown item in recipe ingredient: " + o);
        return s -> !s.method_7960() && s.method_31574(item);
    }

    /** What shaped and shapeless recipes share: the result. */
    abstract static class Crafting implements class_1860<class_9694> {
        final class_1799 result;

        Crafting(JsonObject json) {
            result = class_1799.CODEC.decode(json.get("result"));
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) { return result.method_7972(); }
    }

    /** minecraft:crafting_shaped: "pattern" rows, "key" ingredients by symbol (space is empty); placed anywhere, mirrored too. */
    public static final class Shaped extends Crafting {
        static final class_1865<Shaped> SERIALIZER = Shaped::new;
        private final int width, height;
        private final List<Predicate<class_1799>> cells = new ArrayList<>();

        Shaped(JsonObject json) {
            super(json);
            List<String> rows = new ArrayList<>();
            json.getAsJsonArray("pattern").forEach(r -> rows.add(r.getAsString()));
            // A key symbol that the pattern never uses is accepted here, while Minecraft rejects
            // such a recipe.
            JsonObject key = json.getAsJsonObject("key");
            height = rows.size();
            width = rows.getFirst().length();
            for (String row : rows)
                for (char c : row.toCharArray()) {
                    if (c == ' ') cells.add(class_1799::method_7960);
                    else if (!key.has(String.valueOf(c))) throw new IllegalArgumentException("Pattern symbol '" + c + "' has no key");
                    else cells.add(ingredient(key.get(String.valueOf(c))));
                }
        }

        @Override
        public boolean method_8113(int w, int h) { return width <= w && height <= h; }

        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            for (int dx = 0; dx <= input.width() - width; dx++)
                for (int dy = 0; dy <= input.height() - height; dy++)
                    if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) return true;
            return false;
        }

        private boolean matches(class_9694 input, int dx, int dy, boolean mirrored) {
            for (int x = 0; x < input.width(); x++)
                for (int y = 0; y < input.height(); y++) {
                    int px = x - dx, py = y - dy;
                    class_1799 stack = input.getStack(x, y);
                    boolean inside = px >= 0 && py >= 0 && px < width && py < height;
                    if (inside ? !cells.get((mirrored ? width - 1 - px : px) + py * width).test(stack) : !stack.method_7960()) return false;
                }
            return true;
        }

        @Override
        public class_1865<?> method_8119() { return SERIALIZER; }
    }

    /** minecraft:crafting_shapeless: each non-empty stack takes one of the "ingredients", in any order. */
    public static final class Shapeless extends Crafting {
        static final class_1865<Shapeless> SERIALIZER = Shapeless::new;
        private final List<Predicate<class_1799>> ingredients = new ArrayList<>();

        Shapeless(JsonObject json) {
            super(json);
            // An empty "ingredients" list, or one longer than a 3x3 grid can hold, is accepted
            // here, while Minecraft rejects both when it reads the recipe.
            json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(ingredient(e)));
        }

        @Override
        public boolean method_8113(int w, int h) { return w * h >= ingredients.size(); }

        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            List<class_1799> stacks = input.stacks().stream().filter(s -> !s.method_7960()).toList();
            return stacks.size() == ingredients.size() && assign(stacks, new boolean[ingredients.size()], 0);
        }

        private boolean assign(List<class_1799> stacks, boolean[] used, int i) {
            if (i == stacks.size()) return true;
            for (int j = 0; j < used.length; j++) {
                if (used[j] || !ingredients.get(j).test(stacks.get(i))) continue;
                used[j] = true;
                if (assign(stacks, used, i + 1)) return true;
                used[j] = false;
            }
            return false;
        }

        @Override
        public class_1865<?> method_8119() { return SERIALIZER; }
    }
}
