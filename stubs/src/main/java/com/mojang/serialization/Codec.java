// Stand-in of the host for running this mod here.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/** Decodes and encodes values as JSON; a value it cannot read throws IllegalArgumentException. */
public interface Codec<T> {
    Codec<Integer> INT = of(json -> number(json).intValue(), JsonPrimitive::new);
    Codec<Float> FLOAT = of(json -> number(json).floatValue(), JsonPrimitive::new);
    Codec<String> STRING = of(json -> {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) throw new IllegalArgumentException("Not a string: " + json);
        return json.getAsString();
    }, JsonPrimitive::new);

    /**
     * Decodes straight from Gson JSON and throws on bad input, where DataFixerUpper's Codec works
     * through DynamicOps and returns a DataResult.
     */
    T decode(JsonElement json);

    JsonElement encode(T value);

    static <T> Codec<T> of(Function<JsonElement, T> decoder, Function<T, JsonElement> encoder) {
        return new Codec<>() {
            public T decode(JsonElement json) { return decoder.apply(json); }
            public JsonElement encode(T value) { return encoder.apply(value); }
        };
    }

    private static Number number(JsonElement json) {
        if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) throw new IllegalArgumentException("Not a number: " + json);
        return json.getAsNumber();
    }

    default <U> Codec<U> xmap(Function<T, U> to, Function<U, T> from) {
        return of(json -> to.apply(decode(json)), value -> encode(from.apply(value)));
    }

    default Codec<List<T>> listOf() {
        return of(json -> {
            if (!json.isJsonArray()) throw new IllegalArgumentException("Not a list: " + json);
            List<T> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return list;
        }, list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        });
    }

    default MapCodec<T> fieldOf(String name) {
        return MapCodec.of(json -> {
            if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
            return decode(json.get(name));
        }, (value, json) -> json.add(name, encode(value)));
    }

    default MapCodec<Optional<T>> optionalFieldOf(String name) {
        return MapCodec.of(json -> json.has(name) ? Optional.of(decode(json.get(name))) : Optional.empty(),
                (value, json) -> value.ifPresent(present -> json.add(name, encode(present))));
    }

    default MapCodec<T> optionalFieldOf(String name, T defaultValue) {
        // Encoding always writes the value, even when it equals the default; DataFixerUpper's
        // version leaves the field out then.
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), Optional::of);
    }
}
