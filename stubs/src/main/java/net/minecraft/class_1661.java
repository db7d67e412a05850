// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player.PlayerInventory), by its intermediary name: 36 main slots, 4 armor, 1 off hand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(main, armor, offHand);
    public final class_1657 field_7546;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 getMainHandStack() {
        return selectedSlot >= 0 && selectedSlot < 9 ? main.get(selectedSlot) : class_1799.field_8037;
    }

    /**
     * Unlike Minecraft, a creative player gets no special case here: there a stack that does not
     * fit is emptied and the insert reports success.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        if (stack.getDamage() > 0) {
            int slot = getEmptySlot();
            if (slot < 0) return false;
            method_5447(slot, stack.method_7972());
            stack.setCount(0);
            return true;
        }
        int before;
        do {
            before = stack.getCount();
            stack.setCount(addStack(stack));
        } while (!stack.method_7960() && stack.getCount() < before);
        return stack.getCount() < before;
    }

    private int addStack(class_1799 stack) {
        int slot = getOccupiedSlotWithRoomForStack(stack);
        if (slot < 0) slot = getEmptySlot();
        if (slot < 0) return stack.getCount();
        class_1799 existing = method_5438(slot);
        if (existing.method_7960()) {
            existing = stack.method_46651(0);
            method_5447(slot, existing);
        }
        int moved = Math.min(stack.getCount(), Math.min(stack.getMaxCount(), getMaxCountPerStack()) - existing.getCount());
        existing.increment(Math.max(moved, 0));
        return stack.getCount() - Math.max(moved, 0);
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.areItemsAndComponentsEqual(existing, stack)
                && existing.getCount() < Math.min(existing.getMaxCount(), getMaxCountPerStack());
    }

    private int getOccupiedSlotWithRoomForStack(class_1799 stack) {
        if (canStackAddMore(method_5438(selectedSlot), stack)) return selectedSlot;
        if (canStackAddMore(method_5438(40), stack)) return 40;
        for (int i = 0; i < main.size(); i++) if (canStackAddMore(main.get(i), stack)) return i;
        return -1;
    }

    public int getEmptySlot() {
        for (int i = 0; i < main.size(); i++) if (main.get(i).method_7960()) return i;
        return -1;
    }

    public void method_7378(class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, class_1799.field_8037);
                    break;
                }
            }
        }
    }

    /** Each stack's inventory tick, as the player's tick runs it. */
    public void updateItems() {
        for (class_2371<class_1799> list : combined)
            for (int i = 0; i < list.size(); i++)
                if (!list.get(i).method_7960()) list.get(i).inventoryTick(field_7546.method_37908(), field_7546, i, selectedSlot == i);
    }

    public void dropAll() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                // Stacks drop with the player kept as thrower and without scatter, whereas
                // Minecraft throws them randomly scattered and without ownership.
                if (!list.get(i).method_7960()) field_7546.method_7328(list.get(i), true);
                list.set(i, class_1799.field_8037);
            }
        }
    }

    public boolean contains(class_1792 item) {
        return combined.stream().flatMap(List::stream).anyMatch(s -> s.method_31574(item));
    }

    @Override
    public int method_5439() { return main.size() + armor.size() + offHand.size(); }

    @Override
    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) {
                list.set(slot, stack);
                // The criterion fires straight from each set here, whereas in Minecraft it comes
                // from the server player's screen handler listener.
                if (field_7546 instanceof class_3222 player) class_174.INVENTORY_CHANGED.trigger(player);
                return;
            }
            slot -= list.size();
        }
    }
}
