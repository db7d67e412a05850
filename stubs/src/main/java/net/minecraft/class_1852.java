// Stand-in for Minecraft's SpecialCraftingRecipe (net.minecraft.recipe.SpecialCraftingRecipe), by its intermediary name.
package net.minecraft;

public abstract class class_1852 implements class_1860<class_9694> {
    public class_1852(class_7710 category) {}
}
