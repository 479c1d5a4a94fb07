// Stand-in of the host for running this mod here.
package net.minecraft.advancements;

import com.google.gson.JsonElement;

/** A criterion of an advancement: its trigger and the instance decoded by the trigger's codec. */
public record Criterion<T>(CriterionTrigger<T> trigger, T instance) {
    public static <T> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) {
        return new Criterion<>(trigger, trigger.codec().decode(conditions));
    }
}
