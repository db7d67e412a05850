// Stand-in for Minecraft's CraftingInventory (net.minecraft.inventory.CraftingInventory), by its intermediary name: a grid that tells its screen handler of each change.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1715 extends class_1277 {
    private final class_1703 handler;
    private final int width, height;

    public class_1715(class_1703 handler, int width, int height) {
        super(width * height);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        super.method_5447(slot, stack);
        markDirty();
    }

    @Override
    public class_1799 removeStack(int slot, int amount) {
        class_1799 taken = super.removeStack(slot, amount);
        method_5447(slot, method_5438(slot).method_7960() ? class_1799.field_8037 : method_5438(slot));
        return taken;
    }

    @Override
    public void markDirty() { handler.method_7609(this); }

    /** The whole grid as the recipes see it. */
    public class_9694 createRecipeInput() {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < method_5439(); i++) stacks.add(method_5438(i));
        return new class_9694(width, height, stacks);
    }
}
