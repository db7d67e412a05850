// Stand-in for Minecraft's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes), by its intermediary name.
package net.minecraft;

/**
 * Registers only these two attributes, where Minecraft's class registers many more.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", new class_1320(20.0, 1.0, 1024.0));
    public static final class_6880<class_1320> field_47758 = register("player.block_interaction_range", new class_1320(4.5, 0.0, 64.0));

    private static class_6880<class_1320> register(String id, class_1320 attribute) {
        return class_2378.method_47985(class_7923.ATTRIBUTE, class_2960.method_60656(id), attribute);
    }
}
