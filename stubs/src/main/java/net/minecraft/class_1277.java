// Stand-in for Minecraft's SimpleInventory (net.minecraft.inventory.SimpleInventory), by its intermediary name.
package net.minecraft;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() { return stacks.size(); }

    @Override
    public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037; }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Unlike SimpleInventory, which calls markDirty after storing, this stub does not.
        stacks.set(slot, stack);
        if (!stack.method_7960() && stack.getCount() > getMaxCountPerStack()) stack.setCount(getMaxCountPerStack());
    }
}
