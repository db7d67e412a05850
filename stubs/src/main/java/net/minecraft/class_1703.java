// Stand-in for Minecraft's ScreenHandler (net.minecraft.screen.ScreenHandler), by its intermediary name.
package net.minecraft;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final class_2371<class_1735> field_7761 = class_2371.of();

    /**
     * The syncId is not kept here, unlike Minecraft's handler, which stores it.
     */
    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    public class_3917<?> getType() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** Closing gives a server player the cursor stack back, dropping what does not fit. */
    public void method_7595(class_1657 player) {
        // Minecraft drops the cursor stack outright for a removed or disconnected player, whereas
        // this stub always offers it to the inventory first.
        if (!(player instanceof class_3222) || cursorStack.method_7960()) return;
        player.method_31548().method_7394(cursorStack);
        if (!cursorStack.method_7960()) player.method_7328(cursorStack, false);
        cursorStack = class_1799.field_8037;
    }

    /**
     * Does nothing here, whereas Minecraft's handler sends its content updates on each change.
     */
    public void method_7609(class_1263 inventory) {}

    /** Moves the stack into slots startIndex..endIndex-1: first onto equal stacks, then into empty slots that take it. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        if (stack.getMaxCount() > 1) {
            for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.areItemsAndComponentsEqual(stack, target)) {
                    int room = slot.getMaxItemCount(target) - target.getCount();
                    int amount = Math.min(room, stack.getCount());
                    if (amount > 0) {
                        stack.method_7934(amount);
                        target.increment(amount);
                        slot.method_7668();
                        moved = true;
                    }
                }
            }
        }
        for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex); i += fromLast ? -1 : 1) {
            class_1735 slot = field_7761.get(i);
            if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                slot.method_53512(stack.split(Math.min(stack.getCount(), slot.getMaxItemCount(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    private class_1799 cursorStack = class_1799.field_8037;

    public class_1799 getCursorStack() { return cursorStack; }

    public void setCursorStack(class_1799 stack) { cursorStack = stack; }

    /** Stand-in for SlotActionType: the clicks the host plays. */
    public enum ClickType { PICKUP, QUICK_MOVE }

    /** A click on a slot: PICKUP (button 0 the whole stack, 1 half or one) or QUICK_MOVE (shift-click, repeated while the slot still holds the moved item). */
    public void onSlotClick(int index, int button, ClickType type, class_1657 player) {
        // Only the two click types are played, and index must name a slot: Minecraft also takes
        // -999, a click outside the window that drops the cursor stack.
        class_1735 slot = field_7761.get(index);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.canTakeItems(player)) return;
            class_1799 moved = method_7601(player, index);
            while (!moved.method_7960() && slot.method_7677().method_7909() == moved.method_7909()) moved = method_7601(player, index);
            return;
        }
        class_1799 stack = slot.method_7677(), cursor = cursorStack;
        if (stack.method_7960()) {
            if (!cursor.method_7960()) cursorStack = insert(slot, cursor, button == 0 ? cursor.getCount() : 1);
        } else if (slot.canTakeItems(player)) {
            if (cursor.method_7960()) {
                class_1799 taken = take(slot, button == 0 ? stack.getCount() : (stack.getCount() + 1) / 2, Integer.MAX_VALUE, player);
                if (!taken.method_7960()) {
                    cursorStack = taken;
                    slot.method_7667(player, taken);
                }
            } else if (slot.method_7680(cursor)) {
                if (class_1799.areItemsAndComponentsEqual(stack, cursor)) cursorStack = insert(slot, cursor, button == 0 ? cursor.getCount() : 1);
                else if (cursor.getCount() <= slot.getMaxItemCount(cursor)) {
                    cursorStack = stack;
                    slot.method_53512(cursor);
                }
            } else if (class_1799.areItemsAndComponentsEqual(stack, cursor)) {
                class_1799 taken = take(slot, stack.getCount(), cursor.getMaxCount() - cursor.getCount(), player);
                if (!taken.method_7960()) {
                    cursor.increment(taken.getCount());
                    slot.method_7667(player, taken);
                }
            }
        }
        slot.method_7668();
    }

    /** Puts up to count of the stack into the slot when it takes it; returns what is left. */
    private static class_1799 insert(class_1735 slot, class_1799 stack, int count) {
        if (stack.method_7960() || !slot.method_7680(stack)) return stack;
        class_1799 here = slot.method_7677();
        int n = Math.min(Math.min(count, stack.getCount()), slot.getMaxItemCount(stack) - here.getCount());
        if (here.method_7960()) slot.method_53512(stack.split(n));
        else if (class_1799.areItemsAndComponentsEqual(here, stack)) {
            stack.method_7934(n);
            here.increment(n);
            slot.method_53512(here);
        }
        return stack;
    }

    /** Takes min(min, max) from the slot; a slot that refuses its own stack gives all or nothing. */
    private static class_1799 take(class_1735 slot, int min, int max, class_1657 player) {
        class_1799 stack = slot.method_7677();
        if (!slot.canTakeItems(player) || !slot.method_7680(stack) && max < stack.getCount()) return class_1799.field_8037;
        class_1799 taken = slot.method_7671(Math.min(min, max));
        if (!taken.method_7960() && slot.method_7677().method_7960()) slot.method_53512(class_1799.field_8037);
        return taken;
    }
}
