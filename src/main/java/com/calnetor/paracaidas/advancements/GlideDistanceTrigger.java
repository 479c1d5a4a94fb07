/*
 * Defines an advancement criterion that matches on a glide distance. Server code calls
 * trigger(player, distance). The base class then tests each of that player's listening instances
 * through matches, which checks the integer against the instance's bounds. The codec builds
 * instances from the criterion's conditions in advancement JSON.
 */
package com.calnetor.paracaidas.advancements;

import com.calnetor.paracaidas.MineParacaidas;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.predicates.MinMaxBounds;
import net.minecraft.advancements.triggers.SimpleCriterionTrigger;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class GlideDistanceTrigger extends SimpleCriterionTrigger<GlideDistanceTrigger.TriggerInstance> {
    /**
     * ModAdvancements registers this trigger type under this id, so advancement JSON names the
     * trigger as minemobparacaidas:glide_distance.
     */
    public static final Identifier ID = Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "glide_distance");

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, int distance) {
        // The base class also checks each instance's optional player condition before this
        // distance predicate decides.
        this.trigger(player, instance -> instance.matches(distance));
    }

    public record TriggerInstance(
            Optional<Holder<LootItemCondition>> player,
            MinMaxBounds.Ints distance
    ) implements SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                LootItemCondition.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                MinMaxBounds.Ints.CODEC.optionalFieldOf("distance", MinMaxBounds.Ints.ANY).forGetter(TriggerInstance::distance)
        ).apply(instance, TriggerInstance::new));

        public boolean matches(int distance) {
            // distance() is the record's bounds accessor, while the parameter holds the measured
            // value that is tested against it.
            return distance().matches(distance);
        }
    }
}
