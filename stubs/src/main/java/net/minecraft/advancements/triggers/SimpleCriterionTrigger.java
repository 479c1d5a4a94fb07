// Stand-in of the host for running this mod here.
package net.minecraft.advancements.triggers;

import java.util.function.Predicate;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/** A trigger whose criteria are awarded to a player when their instance passes the test. */
public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    @SuppressWarnings("unchecked")
    protected void trigger(ServerPlayer player, Predicate<T> test) {
        for (AdvancementHolder holder : player.server.getAdvancements().getAllAdvancements()) {
            holder.value().criteria().forEach((name, criterion) -> {
                if (criterion.trigger() == this && test.test((T) criterion.instance())) player.getAdvancements().award(holder, name);
            });
        }
    }

    public interface SimpleInstance {
    }
}
