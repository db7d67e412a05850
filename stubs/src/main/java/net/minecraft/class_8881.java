// Stand-in for Minecraft's CrafterScreenHandler (net.minecraft.screen.CrafterScreenHandler), by its intermediary name: slots 0-8 the 3x3 grid, 9-44 the player's, 45 the shown result.
package net.minecraft;

import standin.RecipeManager;

public class class_8881 extends class_1703 {
    private final class_1715 inputInventory = new class_1715(this, 3, 3);
    private final class_1731 resultInventory = new class_1731();
    private final class_1657 player;

    public class_8881(int syncId, class_1661 playerInventory) {
        // Passes no handler type, and the grid is this handler's own inventory, where Minecraft's
        // crafter screen uses the crafter block's inventory with its disabled slots and triggered
        // state.
        super(null, syncId);
        this.player = playerInventory.field_7546;
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inputInventory, i, 26 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(playerInventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        method_7621(new class_1735(resultInventory, 0, 134, 35) {
            @Override
            public boolean method_7680(class_1799 stack) { return false; }

            @Override
            public boolean canTakeItems(class_1657 player) { return false; }
        });
    }

    @Override
    public void method_7609(class_1263 inventory) { method_54464(); }

    /** The result the crafter would make from its grid (server side). */
    private void method_54464() {
        if (player instanceof class_3222) {
            class_3222 serverPlayer = (class_3222) player;
            class_1937 world = serverPlayer.method_37908();
            class_9694 recipeInput = inputInventory.createRecipeInput();
            class_1799 stack = RecipeManager.of(world).getFirstMatch(recipeInput, world)
                    .map(r -> r.method_8116(recipeInput, world.method_30349())).orElse(class_1799.field_8037);
            resultInventory.method_5447(0, stack);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (index == 45 || !slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677(), copy = stack.method_7972();
        if (!(index < 9 ? method_7616(stack, 9, 45, true) : method_7616(stack, 0, 9, false))) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        return copy;
    }

    /**
     * Always true, where Minecraft asks the crafter's inventory whether the player may use it.
     */
    @Override
    public boolean method_7597(class_1657 player) { return true; }
}
