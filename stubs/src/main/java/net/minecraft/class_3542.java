// Stand-in for Minecraft's StringIdentifiable (net.minecraft.util.StringIdentifiable), by its intermediary name.
package net.minecraft;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        // An unknown name throws in this stub, while Minecraft's codec returns an error result
        // instead.
        return Codec.of(e -> new JsonPrimitive(e.method_15434()), json -> Arrays.stream(values.get())
                .filter(e -> e.method_15434().equals(json.getAsString())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown element name: " + json)));
    }
}
