// Stand-in for Minecraft's Items (net.minecraft.item.Items), by its intermediary name: the vanilla items the mod and the host use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8465 = register("crafting_table", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(new class_1792.class_1793().maxDamage(64)));
    public static final class_1792 field_20414 = register("honeycomb", new class_1792(new class_1792.class_1793()));
    /**
     * Minecraft's potion also gets a default potion contents component; a plain stack of it here
     * has none.
     */
    public static final class_1792 field_8436 = register("potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 PAPER = register("paper", new class_1792(new class_1792.class_1793()));
    public static final class_1792 INK_SAC = register("ink_sac", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ARROW = register("arrow", new class_1792(new class_1792.class_1793()));
    /**
     * Minecraft's shears also carry a tool component; these have only durability.
     */
    public static final class_1792 SHEARS = register("shears", new class_1820(new class_1792.class_1793().maxDamage(238)));
    public static final class_1792 BUCKET = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 MILK_BUCKET = register("milk_bucket", new class_1805(new class_1792.class_1793().recipeRemainder(BUCKET).method_7889(1)));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
