// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec from 3, 6 or 7 getter-bound fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> field;
    final Function<O, F> getter;
    private final Function<Object[], O> constructor;
    private final List<RecordCodecBuilder<O, ?>> fields;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this(field, getter, null, null);
    }

    private RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter, List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        this.field = field;
        this.getter = getter;
        this.fields = fields;
        this.constructor = constructor;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return Codec.of(value -> {
            JsonObject out = new JsonObject();
            for (RecordCodecBuilder<O, ?> f : record.fields) f.write(value, out);
            return out;
        }, json -> {
            JsonObject in = json.getAsJsonObject();
            Object[] args = new Object[record.fields.size()];
            // Fields decode in group order, and a missing field throws here instead of giving a
            // DataResult error as DataFixerUpper does.
            for (int i = 0; i < args.length; i++) args[i] = record.fields.get(i).field.decode(in);
            return record.constructor.apply(args);
        });
    }

    private void write(O value, JsonObject out) {
        field.encode(getter.apply(value), out);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    public static final class Instance<O> {
        /**
         * Only groups of three, six or seven fields exist here, while DataFixerUpper's Instance
         * offers group for one to sixteen fields.
         */
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(List.of(a, b, c));
        }

        public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return new P6<>(List.of(a, b, c, d, e, f));
        }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
            return new P7<>(List.of(a, b, c, d, e, f, g));
        }
    }

    public record P3<O, A, B, C>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance argument is ignored, and decoding calls the function with the decoded
         * values in group order.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> function) {
            return new RecordCodecBuilder<>(null, o -> o, fields, x -> function.apply(cast(x[0]), cast(x[1]), cast(x[2])));
        }
    }

    public record P6<O, A, B, C, D, E, F>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<A, B, C, D, E, F, O> function) {
            return new RecordCodecBuilder<>(null, o -> o, fields,
                    x -> function.apply(cast(x[0]), cast(x[1]), cast(x[2]), cast(x[3]), cast(x[4]), cast(x[5])));
        }
    }

    public record P7<O, A, B, C, D, E, F, G>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> function) {
            return new RecordCodecBuilder<>(null, o -> o, fields,
                    x -> function.apply(cast(x[0]), cast(x[1]), cast(x[2]), cast(x[3]), cast(x[4]), cast(x[5]), cast(x[6])));
        }
    }
}
