// Stand-in for Minecraft's EntityAttributeModifier (net.minecraft.entity.attribute.EntityAttributeModifier), by its intermediary name.
package net.minecraft;

public record class_1322(class_2960 id, double value, class_1323 operation) {
    /** Stand-in for EntityAttributeModifier.Operation (field_6328 ADD_VALUE, field_6331 ADD_MULTIPLIED_TOTAL). */
    public enum class_1323 {
        field_6328, field_6331
    }
}
