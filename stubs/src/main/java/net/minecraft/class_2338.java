// Stand-in for Minecraft's BlockPos (net.minecraft.util.math.BlockPos), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    public static final Codec<class_2338> field_25064 = Codec.of(pos -> {
        JsonArray array = new JsonArray();
        array.add(pos.method_10263());
        array.add(pos.method_10264());
        array.add(pos.method_10260());
        return array;
    }, json -> {
        JsonArray a = json.getAsJsonArray();
        if (a.size() != 3) throw new IllegalArgumentException("BlockPos needs 3 ints: " + a);
        return new class_2338(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt());
    });
    /**
     * Writes three ints, twelve bytes in all, while Minecraft packs a position into one long, so
     * the two wire formats differ.
     */
    public static final class_9139<ByteBuf, class_2338> field_48404 = class_9139.of(
            (buf, pos) -> buf.writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260()),
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10093(class_2350 direction) {
        return add(direction.dx, direction.dy, direction.dz);
    }

    public class_2338 add(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }
}
