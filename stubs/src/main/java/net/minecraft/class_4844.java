// Stand-in for Minecraft's Uuids (net.minecraft.util.Uuids), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

/**
 * Its int codec handles only Gson arrays and throws on a wrong length, where Minecraft's suits any
 * format and returns an error result.
 */
public class class_4844 {
    /** A UUID as four ints, most significant first. */
    public static final Codec<UUID> field_40825 = Codec.of(uuid -> {
        JsonArray array = new JsonArray();
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        array.add((int) (most >> 32));
        array.add((int) most);
        array.add((int) (least >> 32));
        array.add((int) least);
        return array;
    }, json -> {
        JsonArray a = json.getAsJsonArray();
        if (a.size() != 4) throw new IllegalArgumentException("UUID needs 4 ints: " + a);
        return new UUID((long) a.get(0).getAsInt() << 32 | a.get(1).getAsInt() & 0xFFFFFFFFL,
                (long) a.get(2).getAsInt() << 32 | a.get(3).getAsInt() & 0xFFFFFFFFL);
    });
    public static final class_9139<ByteBuf, UUID> field_48453 = class_9139.of(
            (buf, uuid) -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));
}
