// Stand-in for Minecraft's RegistryKeys (net.minecraft.registry.RegistryKeys), by its intermediary name.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.ofRegistry(class_2960.method_60656("damage_type"));
    public static final class_5321<class_2378<class_1937>> WORLD = class_5321.ofRegistry(class_2960.method_60656("dimension"));
}
