// Stand-in for Minecraft's SpecialRecipeSerializer (net.minecraft.recipe.SpecialRecipeSerializer), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_1866<T extends class_1852> implements class_1865<T> {
    private final Factory<T> factory;

    public class_1866(Factory<T> factory) {
        this.factory = factory;
    }

    /** The data file gives only the category (misc when absent). */
    @Override
    public T read(JsonObject json) {
        return factory.create(json.has("category") ? class_7710.byName(json.get("category").getAsString()) : class_7710.MISC);
    }

    @FunctionalInterface
    public interface Factory<T extends class_1852> {
        T create(class_7710 category);
    }
}
