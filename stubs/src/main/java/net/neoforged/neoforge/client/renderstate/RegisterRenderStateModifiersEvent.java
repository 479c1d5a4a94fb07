// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.client.renderstate;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterRenderStateModifiersEvent extends Event implements IModBusEvent {
    public void registerAvatarEntityModifier(AvatarRenderStateModifier modifier) {
        AvatarRenderer.MODIFIERS.add(modifier);
    }
}
