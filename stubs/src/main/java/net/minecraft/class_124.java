// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting), by its intermediary name.
package net.minecraft;

public enum class_124 {
    field_1080
}
