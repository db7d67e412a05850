// Stand-in for Minecraft's CraftingResultInventory (net.minecraft.inventory.CraftingResultInventory), by its intermediary name: one stack, taken whole.
package net.minecraft;

public class class_1731 implements class_1263 {
    private class_1799 stack = class_1799.field_8037;

    @Override
    public int method_5439() { return 1; }

    @Override
    public class_1799 method_5438(int slot) { return slot == 0 ? stack : class_1799.field_8037; }

    @Override
    public void method_5447(int slot, class_1799 stack) { this.stack = stack; }

    @Override
    public class_1799 removeStack(int slot, int amount) {
        class_1799 taken = stack;
        stack = class_1799.field_8037;
        return taken;
    }
}
