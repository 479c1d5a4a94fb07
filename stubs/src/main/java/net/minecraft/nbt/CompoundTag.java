// Stand-in of the host for running this mod here.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

/** A compound of named values, kept as a JSON object. */
public record CompoundTag(JsonObject json) {
    public static final Codec<CompoundTag> CODEC = Codec.of(json -> {
        if (!json.isJsonObject()) throw new IllegalArgumentException("Not a compound: " + json);
        return new CompoundTag(json.getAsJsonObject());
    }, CompoundTag::json);

    public Optional<Integer> getInt(String key) {
        return number(key).map(Number::intValue);
    }

    public Optional<Float> getFloat(String key) {
        return number(key).map(Number::floatValue);
    }

    private Optional<Number> number(String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? Optional.of(value.getAsNumber()) : Optional.empty();
    }
}
