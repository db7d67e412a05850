// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries), by its intermediary name.
package net.minecraft;

/**
 * Holds only these twelve registries, where Minecraft's class has many more.
 */
public class class_7923 {
    private static <T> class_2378<T> create(String name) {
        return new class_2378<>(class_5321.ofRegistry(class_2960.method_60656(name)));
    }

    public static final class_2378<class_3414> field_41172 = create("sound_event");
    public static final class_2378<class_1291> field_41174 = create("mob_effect");
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type");
    public static final class_2378<class_3917<?>> field_41187 = create("menu");
    public static final class_2378<class_3956<?>> field_41188 = create("recipe_type");
    public static final class_2378<class_1865<?>> field_41189 = create("recipe_serializer");
    public static final class_2378<class_1761> field_44687 = create("creative_mode_tab");
    public static final class_2378<class_9331<?>> field_49658 = create("data_component_type");
    public static final class_2378<class_179<?>> CRITERION = create("trigger_type");
    public static final class_2378<class_1320> ATTRIBUTE = create("attribute");
    public static final class_2378<class_1842> POTION = create("potion");
}
