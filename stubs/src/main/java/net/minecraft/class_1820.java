// Stand-in for Minecraft's ShearsItem (net.minecraft.item.ShearsItem), by its intermediary name.
package net.minecraft;

public class class_1820 extends class_1792 {
    public class_1820(class_1793 settings) {
        super(settings);
    }
}
