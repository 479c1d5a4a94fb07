// Stand-in of the host for running this mod here.
package net.minecraft.advancements.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public final class MinMaxBounds {
    private MinMaxBounds() { }

    public record Ints(Optional<Integer> min, Optional<Integer> max) {
        public static final Ints ANY = new Ints(Optional.empty(), Optional.empty());
        private static final Codec<Ints> RANGE = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("min").forGetter(Ints::min),
                Codec.INT.optionalFieldOf("max").forGetter(Ints::max)
        ).apply(instance, Ints::new));
        public static final Codec<Ints> CODEC = Codec.of(json -> json.isJsonPrimitive()
                ? new Ints(Optional.of(Codec.INT.decode(json)), Optional.of(Codec.INT.decode(json)))
                : RANGE.decode(json), RANGE::encode);

        public boolean matches(int value) {
            return min.map(bound -> value >= bound).orElse(true) && max.map(bound -> value <= bound).orElse(true);
        }
    }
}
