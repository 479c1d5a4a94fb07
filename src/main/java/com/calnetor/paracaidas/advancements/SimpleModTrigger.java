/*
 * Provides an advancement criterion type whose instances carry only the standard optional player
 * condition, read from and written to the JSON field "player". The identifier is stored only so
 * that id() can return it; nothing else in this class reads it. trigger(player) passes the
 * inherited trigger a test that accepts every instance, so whether an instance matches depends
 * only on the base class and that instance's player condition.
 */
package com.calnetor.paracaidas.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.triggers.SimpleCriterionTrigger;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Advancement criterion with no data of its own: every listening instance is satisfied each time it
 * fires.
 */
public class SimpleModTrigger extends SimpleCriterionTrigger<SimpleModTrigger.TriggerInstance> {
    private final Identifier id;

    public SimpleModTrigger(Identifier id) {
        // Subclasses such as DeployGliderTrigger differ from one another only by this value.
        this.id = id;
    }

    public Identifier id() {
        return id;
    }

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player) {
        // Instances hold no data to compare, so the predicate has nothing to test and accepts each
        // one.
        this.trigger(player, instance -> true);
    }

    public record TriggerInstance(Optional<Holder<LootItemCondition>> player) implements SimpleInstance {
        /**
         * The single field is optional, so a criterion written as an empty object decodes to an
         * instance holding Optional.empty().
         */
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                LootItemCondition.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player)
        ).apply(instance, TriggerInstance::new));
    }
}
