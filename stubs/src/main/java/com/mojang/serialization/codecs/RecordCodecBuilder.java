// Stand-in of the host for running this mod here.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record codec: the field's codec and the getter that reads it from the record. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    /**
     * Public here; in DataFixerUpper these come from MapCodec.forGetter and the constructor is
     * private.
     */
    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeField(O value, JsonObject json) {
        codec.encode(getter.apply(value), json);
    }

    @SafeVarargs
    private static <O> MapCodec<O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return MapCodec.of(json -> {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) values[i] = fields[i].codec.decode(json);
            return constructor.apply(values);
        }, (value, json) -> {
            for (RecordCodecBuilder<O, ?> field : fields) field.encodeField(value, json);
        });
    }

    /**
     * Only one- and two-field groups exist here; DataFixerUpper's Instance.group takes up to
     * sixteen fields.
     */
    public static final class Instance<O> {
        public <A> Group1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new Group1<>(a);
        }

        public <A, B> Group2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new Group2<>(a, b);
        }
    }

    public record Group1<O, A>(RecordCodecBuilder<O, A> a) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, Function<A, O> constructor) {
            return build(values -> constructor.apply((A) values[0]), a);
        }
    }

    public record Group2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        @SuppressWarnings("unchecked")
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return build(values -> constructor.apply((A) values[0], (B) values[1]), a, b);
        }
    }
}
