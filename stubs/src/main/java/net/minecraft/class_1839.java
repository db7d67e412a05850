// Stand-in for Minecraft's UseAction (net.minecraft.util.UseAction), by its intermediary name.
package net.minecraft;

public enum class_1839 {
    field_8952, field_8953
}
