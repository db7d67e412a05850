// Stand-in for Minecraft's NbtList (net.minecraft.nbt.NbtList), by its intermediary name.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * set and remove fall back to AbstractList and throw UnsupportedOperationException, whereas the
 * game's list supports both.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    public class_2487 method_10602(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public byte elementType() { return values.isEmpty() ? 0 : values.getFirst().getType(); }

    @Override
    public class_2520 get(int index) { return values.get(index); }

    @Override
    public int size() { return values.size(); }

    @Override
    public void add(int index, class_2520 element) {
        if (!values.isEmpty() && element.getType() != elementType())
            throw new UnsupportedOperationException("Trying to add tag of type " + element.getType() + " to list of " + elementType());
        values.add(index, element);
    }

    @Override
    public byte getType() { return 9; }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        values.forEach(v -> copy.values.add(v.copy()));
        return copy;
    }
}
