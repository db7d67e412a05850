// Stand-in for Minecraft's Item (net.minecraft.item.Item), by its intermediary name.
package net.minecraft;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    final Map<class_9331<?>, Object> components;
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        this.components = new HashMap<>(settings.components);
        this.recipeRemainder = settings.recipeRemainder;
    }

    @Override
    public class_1792 method_8389() { return this; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.pass(user.method_5998(hand));
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}

    public int method_7881(class_1799 stack, class_1309 user) { return 0; }

    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }

    /**
     * Never glints here, whereas Minecraft's item glints for an enchanted stack or one with a
     * glint-override component.
     */
    public boolean method_7838(class_1799 stack) { return false; }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    public String method_7866(class_1799 stack) {
        return class_156.method_646("item", class_7923.field_41178.method_10221(this));
    }

    public boolean method_31567(class_1799 stack) { return stack.getDamage() > 0; }

    public int method_31569(class_1799 stack) {
        return Math.clamp(Math.round(13.0F - stack.getDamage() * 13.0F / stack.getMaxDamage()), 0, 13);
    }

    public int method_31571(class_1799 stack) {
        float health = Math.max(0.0F, (stack.getMaxDamage() - (float) stack.getDamage()) / stack.getMaxDamage());
        return Color.HSBtoRGB(health / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public boolean method_31568() { return true; }

    public class_1799 method_7854() { return new class_1799(this); }

    public boolean method_7857() { return recipeRemainder != null; }

    public class_1792 method_7858() { return recipeRemainder; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    /** Stand-in for Item.Settings: the item's default components. */
    public static class class_1793 {
        /**
         * Only the stack size of 64 is set by default here, whereas Minecraft's settings also give
         * items rarity, lore, enchantment, repair-cost and attribute-modifier components.
         */
        final Map<class_9331<?>, Object> components = new HashMap<>(Map.of(class_9334.MAX_STACK_SIZE, 64));
        class_1792 recipeRemainder;

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_7889(int maxCount) { return method_57349(class_9334.MAX_STACK_SIZE, maxCount); }

        public class_1793 method_24359() { return method_57349(class_9334.FIRE_RESISTANT, true); }

        public class_1793 maxDamage(int maxDamage) {
            method_57349(class_9334.DAMAGE, 0);
            return method_7889(1).method_57349(class_9334.MAX_DAMAGE, maxDamage);
        }

        public class_1793 recipeRemainder(class_1792 item) {
            recipeRemainder = item;
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {};
    }
}
