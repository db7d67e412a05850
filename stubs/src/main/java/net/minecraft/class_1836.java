// Stand-in for Minecraft's TooltipType (net.minecraft.item.tooltip.TooltipType), by its intermediary name.
package net.minecraft;

public interface class_1836 {
    class_1836 BASIC = () -> false;
    class_1836 field_41071 = () -> true;

    boolean isAdvanced();
}
