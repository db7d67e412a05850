// Stand-in for Minecraft's PropertyDelegate (net.minecraft.screen.PropertyDelegate), by its intermediary name.
package net.minecraft;

public interface class_3913 {
    int method_17390(int index);

    void method_17391(int index, int value);

    int method_17389();
}
