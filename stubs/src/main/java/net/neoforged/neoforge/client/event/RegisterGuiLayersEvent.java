// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.client.event;

import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    public void registerAboveAll(Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> layer) {
        Minecraft.getInstance().gui.addLayer(id, layer);
    }
}
