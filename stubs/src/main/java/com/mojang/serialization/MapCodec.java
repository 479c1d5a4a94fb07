// Stand-in of the host for running this mod here.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Reads fields from, and writes fields into, a JSON object. */
public interface MapCodec<T> {
    /**
     * Reads a Gson JsonObject directly and throws on failure; DataFixerUpper's MapCodec decodes
     * through DynamicOps into a DataResult.
     */
    T decode(JsonObject json);

    void encode(T value, JsonObject json);

    static <T> MapCodec<T> of(Function<JsonObject, T> decoder, BiConsumer<T, JsonObject> encoder) {
        return new MapCodec<>() {
            public T decode(JsonObject json) { return decoder.apply(json); }
            public void encode(T value, JsonObject json) { encoder.accept(value, json); }
        };
    }

    static <T> MapCodec<T> unit(T value) {
        return of(json -> value, (ignored, json) -> { });
    }

    default <U> MapCodec<U> xmap(Function<T, U> to, Function<U, T> from) {
        return of(json -> to.apply(decode(json)), (value, json) -> encode(from.apply(value), json));
    }

    default <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    default Codec<T> codec() {
        return Codec.of(json -> {
            if (!json.isJsonObject()) throw new IllegalArgumentException("Not an object: " + json);
            return decode(json.getAsJsonObject());
        }, value -> {
            JsonObject json = new JsonObject();
            encode(value, json);
            return json;
        });
    }
}
