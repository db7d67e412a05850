// Stand-in for Minecraft's PlayerScreenHandler (net.minecraft.screen.PlayerScreenHandler), by its intermediary name: the player's own inventory screen (slots 9-35 main, 36-44 hotbar, 45 off hand).
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, 0);
        // Slots 0-8 are plain one-stack boxes here, not Minecraft's crafting result, 2x2 grid and
        // armor slots.
        for (int i = 0; i < 9; i++) method_7621(new class_1735(new class_1277(1), 0, 0, 0));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, 0, 0));
        method_7621(new class_1735(inventory, 40, 0, 0));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677(), copy = stack.method_7972();
        boolean moved = index >= 36 && index < 45 ? method_7616(stack, 9, 36, false) : method_7616(stack, 36, 45, false);
        if (!moved) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        return copy;
    }

    @Override
    public boolean method_7597(class_1657 player) { return true; }
}
