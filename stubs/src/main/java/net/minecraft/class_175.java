// Stand-in for Minecraft's AdvancementCriterion (net.minecraft.advancement.AdvancementCriterion), by its intermediary name.
package net.minecraft;

public record class_175<T extends class_4558.class_8788>(class_179<T> trigger, T conditions) {
}
