// Stand-in of the host for running this mod here.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.ClassPathResources;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Picks the model of a held stack from assets/<namespace>/items/<item>.json: "minecraft:model" or "minecraft:condition". */
public final class ItemModelResolver {
    /**
     * Resolves a held stack to the model id string named in its item definition, following only
     * model and condition entries. Minecraft also has select, range dispatch, composite and
     * special types, and it bakes real models.
     */
    public static final Map<Identifier, MapCodec<? extends ConditionalItemModelProperty>> CONDITIONS = new HashMap<>();

    private ItemModelResolver() { }

    public static String resolve(ItemStack stack, LivingEntity owner) {
        if (stack.isEmpty()) return "none";
        Identifier item = stack.getItem().id();
        JsonObject definition = ClassPathResources.readJson("assets/" + item.getNamespace() + "/items/" + item.getPath() + ".json");
        return definition == null ? "missing" : resolve(definition.getAsJsonObject("model"), stack, owner);
    }

    private static String resolve(JsonObject model, ItemStack stack, LivingEntity owner) {
        String type = Identifier.parse(model.get("type").getAsString()).toString();
        if (type.equals("minecraft:model")) return model.get("model").getAsString();
        if (!type.equals("minecraft:condition")) throw new IllegalArgumentException("Unknown item model type " + type);
        Identifier property = Identifier.parse(model.get("property").getAsString());
        MapCodec<? extends ConditionalItemModelProperty> codec = CONDITIONS.get(property);
        if (codec == null) throw new IllegalArgumentException("Unknown condition property " + property);
        boolean value = codec.decode(model).get(stack, Minecraft.getInstance().level, owner, 0, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND);
        return resolve(model.getAsJsonObject(value ? "on_true" : "on_false"), stack, owner);
    }
}
