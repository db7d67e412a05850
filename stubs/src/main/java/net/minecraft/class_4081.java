// Stand-in for Minecraft's StatusEffectCategory (net.minecraft.entity.effect.StatusEffectCategory), by its intermediary name (field_18272 is HARMFUL).
package net.minecraft;

public enum class_4081 {
    field_18272
}
