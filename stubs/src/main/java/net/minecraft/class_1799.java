// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    /** Writes the item id, the count when it is not 1 and the components that differ from the item's. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<class_1799> CODEC = Codec.of(stack -> {
        JsonObject json = new JsonObject();
        json.addProperty("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
        if (stack.count != 1) json.addProperty("count", stack.count);
        if (!stack.components.isEmpty()) {
            JsonObject components = new JsonObject();
            stack.components.forEach((type, value) -> components.add(type.toString(), ((Codec) type.getCodec()).encode(value)));
            json.add("components", components);
        }
        return json;
    }, element -> {
        JsonObject json = element.getAsJsonObject();
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(json.get("id").getAsString())),
                json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("components")) json.getAsJsonObject("components").entrySet().forEach(e -> {
            class_9331 type = class_7923.field_49658.method_10223(class_2960.method_60654(e.getKey()));
            stack.components.put(type, type.getCodec().decode(e.getValue()));
        });
        return stack;
    });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public class_6880<class_1792> method_41409() { return class_7923.field_41178.getEntry(method_7909()); }

    public int getCount() { return method_7960() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void increment(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public int getMaxCount() { return method_57825(class_9334.MAX_STACK_SIZE, 1); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (!copy.method_7960()) copy.setCount(count);
        return copy;
    }

    /** Takes up to amount off this stack into a new one. */
    public class_1799 split(int amount) {
        int taken = Math.min(amount, getCount());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (components.containsKey(type)) return (T) components.get(type);
        return item == null ? null : (T) item.components.get(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked") T previous = (T) method_57824(type);
        components.put(type, value);
        return previous;
    }

    public int getDamage() { return method_57825(class_9334.DAMAGE, 0); }

    public int getMaxDamage() { return method_57825(class_9334.MAX_DAMAGE, 0); }

    /**
     * Unlike Minecraft, no enchantment lowers the damage, client and server worlds are treated
     * alike, and a broken item sends no break status to the entity.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (getMaxDamage() <= 0 || entity instanceof class_1657 player && player.isInCreativeMode()) return;
        int damage = getDamage() + amount;
        method_57379(class_9334.DAMAGE, damage);
        if (damage >= getMaxDamage()) method_7934(1);
    }

    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) return false;
        for (class_9331<?> type : allTypes(a, b)) if (!Objects.equals(a.method_57824(type), b.method_57824(type))) return false;
        return true;
    }

    private static List<class_9331<?>> allTypes(class_1799 a, class_1799 b) {
        List<class_9331<?>> types = new ArrayList<>(a.components.keySet());
        types.addAll(b.components.keySet());
        return types;
    }

    /** Crafted by a player: the mod's mixins hook here; the stand-in keeps no statistics. */
    public void method_7982(class_1937 world, class_1657 player, int amount) {
    }

    /** Crafted by a crafter block: no item of the stand-in reacts to it. */
    public void method_54466(class_1937 world) {
    }

    /**
     * Ignores any custom name component, which Minecraft's getName returns first when the stack
     * has one.
     */
    public class_2561 getName() { return class_2561.method_43471(method_7909().method_7866(this)); }

    /** The tooltip lines: the name, the item's lines, then the Fabric tooltip event. */
    public List<class_2561> getTooltip(class_1792.class_9635 context, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(getName());
        method_7909().method_7851(this, context, lines, type);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    public int getMaxUseTime(class_1309 user) { return method_7909().method_7881(this, user); }

    public void inventoryTick(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
    }

    @Override
    public String toString() { return getCount() + " " + method_7909(); }
}
