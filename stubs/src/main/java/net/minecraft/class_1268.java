// Stand-in for Minecraft's Hand (net.minecraft.util.Hand), by its intermediary name (field_5808 is MAIN_HAND).
package net.minecraft;

public enum class_1268 {
    field_5808, OFF_HAND
}
