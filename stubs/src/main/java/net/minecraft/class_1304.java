// Stand-in for Minecraft's EquipmentSlot (net.minecraft.entity.EquipmentSlot), by its intermediary name (field_6173 is MAINHAND, field_6171 OFFHAND).
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171
}
