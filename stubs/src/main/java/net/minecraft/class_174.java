// Stand-in for Minecraft's Criteria (net.minecraft.advancement.criterion.Criteria), by its intermediary name.
package net.minecraft;

public class class_174 {
    public static final class_2066 INVENTORY_CHANGED = method_767("inventory_changed", new class_2066());

    public static <T extends class_179<?>> T method_767(String id, T criterion) {
        return class_2378.method_10230(class_7923.CRITERION, class_2960.method_60654(id), criterion);
    }
}
