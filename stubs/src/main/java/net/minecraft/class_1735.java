// Stand-in for Minecraft's Slot (net.minecraft.screen.slot.Slot), by its intermediary name.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;

    /**
     * The x and y screen positions are dropped here, whereas Minecraft's Slot keeps them.
     */
    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
    }

    public class_1799 method_7677() { return field_7871.method_5438(index); }

    public boolean method_7681() { return !method_7677().method_7960(); }

    public void method_53512(class_1799 stack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() { field_7871.markDirty(); }

    public boolean method_7680(class_1799 stack) { return true; }

    public boolean canTakeItems(class_1657 player) { return true; }

    public int getMaxItemCount(class_1799 stack) { return Math.min(field_7871.getMaxCountPerStack(), stack.getMaxCount()); }

    public class_1799 method_7671(int amount) { return field_7871.removeStack(index, amount); }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }
}
