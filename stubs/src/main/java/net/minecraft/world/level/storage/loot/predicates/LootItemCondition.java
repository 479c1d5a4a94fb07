// Stand-in of the host for running this mod here.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;

/** A loot condition. The stand-in has no loot conditions, so a file that names one is refused. */
public interface LootItemCondition {
    Codec<Holder<LootItemCondition>> CODEC = Codec.of(json -> {
        throw new IllegalArgumentException("Loot conditions are not part of the stand-in: " + json);
    }, holder -> {
        throw new UnsupportedOperationException("Loot conditions are not part of the stand-in");
    });
}
