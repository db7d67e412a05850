// Stand-in for Minecraft's BowItem (net.minecraft.item.BowItem), by its intermediary name.
package net.minecraft;

import java.util.function.Predicate;

public class class_1753 extends class_1792 {
    public class_1753(class_1793 settings) {
        super(settings);
    }

    /** The held projectiles this weapon takes (RangedWeaponItem.getProjectiles). */
    public Predicate<class_1799> method_19268() {
        // Only plain arrows match here; Minecraft's bow takes every arrows-tagged item, tipped and
        // spectral too.
        return stack -> stack.method_31574(class_1802.ARROW);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        boolean hasProjectile = !user.getProjectileType(stack).method_7960();
        if (!user.isInCreativeMode() && !hasProjectile) return class_1271.fail(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) { return 72000; }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }
}
