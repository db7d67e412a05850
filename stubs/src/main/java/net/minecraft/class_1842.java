// Stand-in for Minecraft's Potion (net.minecraft.potion.Potion), by its intermediary name.
package net.minecraft;

public record class_1842(String baseName) {
}
