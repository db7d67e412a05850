// Stand-in for Minecraft's SoundCategory (net.minecraft.sound.SoundCategory), by its intermediary name: the one category the mod names.
package net.minecraft;

public enum class_3419 {
    field_15248
}
