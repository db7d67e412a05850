// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec): encodes to and decodes from gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Unlike DataFixerUpper's Codec, which works through DynamicOps and reports failures as DataResult
 * errors, this stub reads and writes only gson JSON and throws on bad or missing input.
 */
public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);

    static <A> Codec<List<A>> list(Codec<A> element) {
        return of(values -> {
            JsonArray array = new JsonArray();
            values.forEach(v -> array.add(element.encode(v)));
            return array;
        }, json -> {
            List<A> values = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> values.add(element.decode(e)));
            return values;
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public void encode(A value, JsonObject out) { out.add(name, self.encode(value)); }
            public A decode(JsonObject in) {
                if (!in.has(name)) throw new IllegalArgumentException("No key " + name);
                return self.decode(in.get(name));
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public void encode(Optional<A> value, JsonObject out) { value.ifPresent(v -> out.add(name, self.encode(v))); }
            public Optional<A> decode(JsonObject in) { return in.has(name) ? Optional.of(self.decode(in.get(name))) : Optional.empty(); }
        };
    }
}
