// Stand-in for Minecraft's CraftingInventory (net.minecraft.inventory.CraftingInventory), by its intermediary name: a grid that tells its screen handler of each change.
package net.minecraft;

import java.util.List;

public class class_1715 implements class_1263 {
    private final class_2371<class_1799> stacks;
    private final class_1703 handler;
    private final int width, height;

    public class_1715(class_1703 handler, int width, int height) {
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }


    @Override
    public int method_5439() { return stacks.size(); }

    @Override
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037; }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        markDirty();
    }

    @Override
    public class_1799 removeStack(int slot, int amount) {
        class_1799 taken = class_1263.super.removeStack(slot, amount);
        if (method_5438(slot).method_7960()) stacks.set(slot, class_1799.field_8037);
        markDirty();
        return taken;
    }

    @Override
    public class_1799 removeStack(int slot) {
        class_1799 taken = stacks.set(slot, class_1799.field_8037);
        markDirty();
        return taken;
    }

    @Override
    public void markDirty() { handler.method_7609(this); }

    /** The whole grid as the recipes see it. */
    public class_9694 createRecipeInput() { return new class_9694(width, height, List.copyOf(stacks)); }
}
