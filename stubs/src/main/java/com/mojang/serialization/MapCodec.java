// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec): fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Writes straight into a gson JsonObject, unlike DataFixerUpper's MapCodec, which encodes through
 * DynamicOps.
 */
public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject out);

    public abstract A decode(JsonObject in);

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public void encode(B value, JsonObject out) { self.encode(from.apply(value), out); }
            public B decode(JsonObject in) { return to.apply(self.decode(in)); }
        };
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject out = new JsonObject();
            encode(value, out);
            return out;
        }, (JsonElement json) -> decode(json.getAsJsonObject()));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
