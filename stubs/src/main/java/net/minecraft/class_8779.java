// Stand-in for Minecraft's AdvancementEntry (net.minecraft.advancement.AdvancementEntry), by its intermediary name.
package net.minecraft;

public record class_8779(class_2960 id, class_161 value) {
}
