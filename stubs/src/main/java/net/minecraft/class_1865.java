// Stand-in for Minecraft's RecipeSerializer (net.minecraft.recipe.RecipeSerializer), by its intermediary name: reads a recipe from its data file.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T extends class_1860<?>> {
    T read(JsonObject json);
}
