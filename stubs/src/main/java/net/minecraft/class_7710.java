// Stand-in for Minecraft's CraftingRecipeCategory (net.minecraft.recipe.book.CraftingRecipeCategory), by its intermediary name.
package net.minecraft;

public enum class_7710 {
    MISC("misc");

    private final String id;

    class_7710(String id) { this.id = id; }

    public static class_7710 byName(String name) {
        for (class_7710 c : values()) if (c.id.equals(name)) return c;
        throw new IllegalArgumentException("Unknown crafting recipe category: " + name);
    }
}
