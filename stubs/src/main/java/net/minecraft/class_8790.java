// Stand-in for Minecraft's RecipeExporter (net.minecraft.data.server.recipe.RecipeExporter), by its intermediary name: takes a recipe as its JSON (the host reads recipes from data files) with its unlock advancement.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    void accept(class_2960 recipeId, JsonObject recipe, class_8779 advancement);
}
