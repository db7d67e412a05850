// Stand-in for Minecraft's Inventory (net.minecraft.inventory.Inventory), by its intermediary name.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    /**
     * Abstract in Minecraft; here a default that splits the slot's stack.
     */
    default class_1799 removeStack(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        return stack.method_7960() ? class_1799.field_8037 : stack.split(amount);
    }

    default int getMaxCountPerStack() { return 99; }

    default void markDirty() {}

    default boolean method_5443(class_1657 player) { return true; }

    default void method_5435(class_1657 player) {}
}
