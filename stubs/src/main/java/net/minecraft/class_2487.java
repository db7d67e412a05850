// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound), by its intermediary name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    public class_2520 method_10580(String key) { return entries.get(key); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10569(String key, int value) { entries.put(key, new class_2497(value)); }

    public int method_10550(String key) { return entries.get(key) instanceof class_2514 n ? n.method_10701() : 0; }

    /**
     * Stored as an int tag (type 3), where the game stores a byte tag (type 1).
     */
    public void method_10556(String key, boolean value) { method_10569(key, value ? 1 : 0); }

    public boolean method_10577(String key) { return method_10550(key) != 0; }

    public void method_10582(String key, String value) { entries.put(key, new NbtString(value)); }

    public String method_10558(String key) { return entries.get(key) instanceof NbtString s ? s.value() : ""; }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        entries.put(key, new class_2495(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID method_25926(String key) {
        if (!(entries.get(key) instanceof class_2495 a) || a.size() != 4)
            throw new IllegalArgumentException("Could not convert " + entries.get(key) + " to UUID");
        int[] i = {a.method_10589(0).method_10701(), a.method_10589(1).method_10701(), a.method_10589(2).method_10701(), a.method_10589(3).method_10701()};
        return new UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.elementType() == type) ? list : new class_2499();
    }

    public class_2487 getCompound(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public byte getType() { return 10; }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.copy()));
        return copy;
    }

    /** Stand-in for NbtString. */
    public record NbtString(String value) implements class_2520 {
        @Override
        public byte getType() { return 8; }

        @Override
        public class_2520 copy() { return this; }
    }
}
