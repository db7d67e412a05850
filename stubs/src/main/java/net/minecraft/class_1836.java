// Stand-in for Minecraft's TooltipType (net.minecraft.item.tooltip.TooltipType), by its intermediary name: the basic and advanced constants, told apart by identity.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = new class_1836() {};
    class_1836 field_41071 = new class_1836() {};
}
