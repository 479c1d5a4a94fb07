// Stand-in of the host for running this mod here.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Keeps only parent, display and criteria; the game's Advancement also carries rewards and
 * requirements.
 */
public record Advancement(Optional<Identifier> parent, Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria) {
    public static Advancement read(JsonObject json) {
        Optional<Identifier> parent = Optional.ofNullable(json.get("parent")).map(p -> Identifier.parse(p.getAsString()));
        Optional<DisplayInfo> display = Optional.ofNullable(json.getAsJsonObject("display")).map(d -> new DisplayInfo(
                component(d.get("title")), component(d.get("description")),
                Identifier.parse(d.getAsJsonObject("icon").get("id").getAsString()),
                !d.has("announce_to_chat") || d.get("announce_to_chat").getAsBoolean()));
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        for (var entry : json.getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            Identifier triggerId = Identifier.parse(criterion.get("trigger").getAsString());
            CriterionTrigger<?> trigger = BuiltInRegistries.TRIGGER_TYPES.getValue(triggerId);
            if (trigger == null) throw new IllegalArgumentException("Unknown trigger " + triggerId);
            criteria.put(entry.getKey(), Criterion.decode(trigger, criterion.has("conditions") ? criterion.get("conditions") : new JsonObject()));
        }
        return new Advancement(parent, display, criteria);
    }

    private static Component component(JsonElement json) {
        // Only a plain string or an object with translate is read here; other component forms that
        // the game accepts throw.
        return json.isJsonPrimitive() ? Component.literal(json.getAsString()) : Component.translatable(json.getAsJsonObject().get("translate").getAsString());
    }

    public record DisplayInfo(Component title, Component description, Identifier icon, boolean announceChat) {
    }
}
