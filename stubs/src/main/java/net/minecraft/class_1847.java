// Stand-in for Minecraft's Potions (net.minecraft.potion.Potions), by its intermediary name.
package net.minecraft;

public class class_1847 {
    public static final class_6880<class_1842> field_9004 = class_2378.method_47985(class_7923.POTION, class_2960.method_60656("harming"), new class_1842("harming"));
}
