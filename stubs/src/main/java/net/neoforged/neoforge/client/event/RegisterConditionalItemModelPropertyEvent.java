// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterConditionalItemModelPropertyEvent extends Event implements IModBusEvent {
    public void register(Identifier id, MapCodec<? extends ConditionalItemModelProperty> codec) {
        ItemModelResolver.CONDITIONS.put(id, codec);
    }
}
