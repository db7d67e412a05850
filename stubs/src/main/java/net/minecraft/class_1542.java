// Stand-in for Minecraft's ItemEntity (net.minecraft.entity.ItemEntity), by its intermediary name.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private UUID field_7200;
    private class_1297 field_46653;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        method_23327(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    public void setPickupDelay(int pickupDelay) { this.pickupDelay = pickupDelay; }

    public void setThrower(class_1297 thrower) {
        this.field_46653 = thrower;
        this.field_7200 = thrower == null ? null : thrower.method_5667();
    }

    public class_1297 method_24921() {
        if (field_46653 != null && !field_46653.isRemoved()) return field_46653;
        if (field_7200 != null && method_37908() instanceof class_3218 world) {
            field_46653 = world.getEntity(field_7200);
            return field_46653;
        }
        return null;
    }

    @Override
    public void method_5773() {
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
        class_243 v = method_18798();
        method_23327(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        // Velocity halves each tick with no gravity, collision or despawn, unlike Minecraft's item
        // drag and lifetime.
        v = v.multiply(0.5);
        setVelocity(Math.abs(v.field_1352) < 0.003 && Math.abs(v.field_1351) < 0.003 && Math.abs(v.field_1350) < 0.003 ? class_243.ZERO : v);
    }

    @Override
    public void method_5694(class_1657 player) {
        if (method_37908().field_9236 || pickupDelay > 0) return;
        // Any player may pick up here; Minecraft also checks the item's owner UUID.
        if (player.method_31548().method_7394(stack) && stack.method_7960()) method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {}

    @Override
    protected void method_5749(class_2487 nbt) {}
}
