// Stand-in for Minecraft's ScreenHandler (net.minecraft.screen.ScreenHandler), by its intermediary name.
package net.minecraft;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final int syncId;
    public final class_2371<class_1735> field_7761 = class_2371.of();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {}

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
}
