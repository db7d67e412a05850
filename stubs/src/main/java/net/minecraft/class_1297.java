// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity), by its intermediary name.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.ZERO;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean sneaking;
    public float yaw, pitch;
    public int age;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    void setWorld(class_1937 world) { this.world = world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getEyeY() { return y + type.eyeHeight; }

    public class_243 method_18798() { return velocity; }

    public void setVelocity(class_243 velocity) { this.velocity = velocity; }

    public UUID method_5667() { return uuid; }

    public void setUuid(UUID uuid) { this.uuid = uuid; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public void method_31472() { removed = true; }

    public boolean isRemoved() { return removed; }

    public boolean method_5753() { return type.fireImmune; }

    public void method_5773() { age++; }

    public void method_5694(class_1657 player) {}

    public boolean method_5715() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_238 getBoundingBox() {
        double half = type.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public class_243 getRotationVector() {
        double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /** Walks the look direction from the eyes to the first block that is not air. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = new class_243(x, getEyeY(), z), dir = getRotationVector();
        class_2338 previous = class_2338.ofFloored(start.field_1352, start.field_1351, start.field_1350);
        // Steps 0.01 blocks and treats any non-air block as a full cube, ignoring tickDelta and
        // includeFluids, where Minecraft raycasts exact collision shapes.
        for (double d = 0; d <= maxDistance; d += 0.01) {
            class_243 at = start.add(dir.field_1352 * d, dir.field_1351 * d, dir.field_1350 * d);
            class_2338 pos = class_2338.ofFloored(at.field_1352, at.field_1351, at.field_1350);
            if (!world.method_8320(pos).isAir()) return new class_3965(at, sideEntered(previous, pos), pos, false);
            previous = pos;
        }
        class_243 end = start.add(dir.field_1352 * maxDistance, dir.field_1351 * maxDistance, dir.field_1350 * maxDistance);
        return new class_3965(end, class_2350.UP, class_2338.ofFloored(end.field_1352, end.field_1351, end.field_1350), true);
    }

    private static class_2350 sideEntered(class_2338 from, class_2338 to) {
        if (from.method_10263() != to.method_10263()) return from.method_10263() < to.method_10263() ? class_2350.WEST : class_2350.EAST;
        if (from.method_10264() != to.method_10264()) return from.method_10264() < to.method_10264() ? class_2350.DOWN : class_2350.UP;
        return from.method_10260() < to.method_10260() ? class_2350.NORTH : class_2350.SOUTH;
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        // The world and flags arguments are ignored and it always returns true; Minecraft can move
        // the entity into that world.
        method_23327(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    public class_2561 method_5477() { return class_2561.method_43471("entity.minecraft." + type.name); }

    public class_2561 method_5476() { return method_5477(); }

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    public class_2487 writeNbt(class_2487 nbt) {
        // Only the UUID and subclass data are written; Minecraft's Entity also saves position,
        // motion, rotation and more.
        nbt.method_25927("UUID", uuid);
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        if (nbt.method_10545("UUID")) uuid = nbt.method_25926("UUID");
        method_5749(nbt);
    }
}
