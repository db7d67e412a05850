// Stand-in for Minecraft's DataComponentTypes (net.minecraft.component.DataComponentTypes), by its intermediary name.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9334 {
    /**
     * These plain int codecs check no range; Minecraft's bound max stack size to 1..99, max damage
     * to positive and damage to non-negative values.
     */
    public static final class_9331<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.INT);
    public static final class_9331<Integer> MAX_DAMAGE = register("max_damage", Codec.INT);
    public static final class_9331<Integer> DAMAGE = register("damage", Codec.INT);
    public static final class_9331<Boolean> FIRE_RESISTANT = register("fire_resistant", Codec.BOOL);
    public static final class_9331<class_9280> field_49637 = register("custom_model_data", Codec.INT.xmap(class_9280::new, class_9280::value));
    public static final class_9331<class_1844> POTION_CONTENTS = register("potion_contents", class_1844.CODEC);

    private static <T> class_9331<T> register(String id, Codec<T> codec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57881(codec).method_57880());
    }
}
