// Stand-in for Minecraft's CraftingScreenHandler (net.minecraft.screen.CraftingScreenHandler), by its intermediary name: slot 0 result, 1-9 the 3x3 grid, 10-36 main inventory, 37-45 hotbar.
package net.minecraft;

import standin.RecipeManager;

public class class_1714 extends class_1703 {
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();
    private final class_1657 player;

    public class_1714(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        this.player = playerInventory.field_7546;
        method_7621(new class_1734(player, input, result, 0, 124, 35));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(input, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(playerInventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
    }

    /** A grid change crafts the new result on the server. */
    @Override
    public void method_7609(class_1263 inventory) {
        class_1937 world = player.method_37908();
        if (world.field_9236) return;
        class_9694 recipeInput = input.createRecipeInput();
        // The first matching recipe always fills the result here, with no check of unlocked
        // recipes or limited crafting as in Minecraft.
        result.method_5447(0, RecipeManager.of(world).getFirstMatch(recipeInput, world)
                .map(r -> r.method_8116(recipeInput, world.method_30349())).orElse(class_1799.field_8037));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677(), copy = stack.method_7972();
        if (index == 0) {
            if (!method_7616(stack, 10, 46, true)) return class_1799.field_8037;
        } else if (index >= 10) {
            if (!method_7616(stack, 1, 10, false) && !(index < 37 ? method_7616(stack, 37, 46, false) : method_7616(stack, 10, 37, false)))
                return class_1799.field_8037;
        } else if (!method_7616(stack, 10, 46, false)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        if (stack.getCount() == copy.getCount()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        if (index == 0) player.method_7328(stack, false);
        return copy;
    }

    /**
     * Always usable here, whereas Minecraft checks that the player is still near the crafting
     * table.
     */
    @Override
    public boolean method_7597(class_1657 player) { return true; }
}
