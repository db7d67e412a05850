// Stand-in for Minecraft's CustomModelDataComponent (net.minecraft.component.type.CustomModelDataComponent), by its intermediary name.
package net.minecraft;

public record class_9280(int value) {
}
