// Stand-in for Minecraft's EntityAttribute (net.minecraft.entity.attribute.EntityAttribute), by its intermediary name: a clamped attribute.
package net.minecraft;

public record class_1320(double fallback, double min, double max) {
}
