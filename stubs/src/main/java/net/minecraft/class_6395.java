// Stand-in for Minecraft's ClampedModelPredicateProvider (net.minecraft.client.item.ClampedModelPredicateProvider), by its intermediary name.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);

    /** The value the item model override reads: clamped to 0..1. */
    default float call(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return Math.clamp(unclampedCall(stack, world, entity, seed), 0.0F, 1.0F);
    }
}
