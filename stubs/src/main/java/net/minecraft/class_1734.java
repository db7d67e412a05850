// Stand-in for Minecraft's CraftingResultSlot (net.minecraft.screen.slot.CraftingResultSlot), by its intermediary name.
package net.minecraft;

import standin.RecipeManager;

public class class_1734 extends class_1735 {
    private final class_1715 input;

    public class_1734(class_1657 player, class_1715 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.input = input;
    }

    @Override
    public boolean method_7680(class_1799 stack) { return false; }

    /** Taking the result uses up one of each grid stack and leaves the recipe's remainders in the grid (or gives them to the player). */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        class_1937 world = player.method_37908();
        if (!stack.method_7960()) stack.method_7982(world, player, stack.getCount());
        class_2371<class_1799> remainders = RecipeManager.of(world).getRemainders(input.createRecipeInput(), world);
        for (int i = 0; i < remainders.size(); i++) {
            class_1799 current = input.method_5438(i), remainder = remainders.get(i);
            if (!current.method_7960()) {
                input.removeStack(i, 1);
                current = input.method_5438(i);
            }
            if (remainder.method_7960()) continue;
            if (current.method_7960()) input.method_5447(i, remainder);
            else if (class_1799.areItemsAndComponentsEqual(current, remainder)) {
                remainder.increment(current.getCount());
                input.method_5447(i, remainder);
            } else if (!player.method_31548().method_7394(remainder)) player.method_7328(remainder, false);
        }
    }
}
