// Stand-in for Minecraft's RecipeProvider (net.minecraft.data.server.recipe.RecipeProvider), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

public abstract class class_2446 {
    public abstract void method_10419(class_8790 exporter);

    public static String method_32807(class_1935 item) {
        return "has_" + class_2447.itemId(item).getPath();
    }

    public static class_175<class_2066.class_2068> method_10426(class_1935 item) {
        return class_2066.class_2068.method_8959(item);
    }

    /** One minecraft:smelting recipe per input, id <output path>_from_smelting_<input path>, unlocked by holding the input. */
    public static void method_36233(class_8790 exporter, List<class_1935> inputs, class_7800 category, class_1935 output,
                                    float experience, int cookingTime, String group) {
        class_2960 outputId = class_2447.itemId(output);
        for (class_1935 input : inputs) {
            JsonObject recipe = new JsonObject();
            recipe.addProperty("type", "minecraft:smelting");
            if (group != null) recipe.addProperty("group", group);
            recipe.addProperty("category", "misc"); // the cooking category: food and block outputs have their own, the host has neither
            recipe.add("ingredient", class_2447.ingredient(input));
            recipe.add("result", class_2447.result(output, 1));
            recipe.addProperty("experience", experience);
            recipe.addProperty("cookingtime", cookingTime);
            class_2960 id = class_2960.method_60655(outputId.getNamespace(), outputId.getPath() + "_from_smelting_" + class_2447.itemId(input).getPath());
            class_2447.offer(exporter, id, recipe, category, Map.of(method_32807(input), method_10426(input)));
        }
    }
}
