// Stand-in of the host for running this mod here.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

/** The in-game GUI: the HUD layers, the open screen and the toasts. */
public class Gui {
    public final Hud hud = new Hud();
    private final Map<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> layers = new LinkedHashMap<>();
    private final ToastManager toastManager = new ToastManager();
    private Screen screen;

    public Screen screen() { return screen; }
    public ToastManager toastManager() { return toastManager; }

    /**
     * The game opens screens through Minecraft.setScreen, which also calls the old screen's
     * removed; here the old one is just dropped.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(Minecraft.getInstance().getWindow().getGuiScaledWidth(), Minecraft.getInstance().getWindow().getGuiScaledHeight());
        }
    }

    public void addLayer(Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> layer) {
        layers.put(id, layer);
    }

    /**
     * Returns the frame, which the game's Gui.render does not.
     */
    public GuiGraphicsExtractor render(int mouseX, int mouseY) {
        var window = Minecraft.getInstance().getWindow();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        layers.values().forEach(layer -> layer.accept(graphics, DeltaTracker.ONE));
        if (screen != null) {
            screen.extractBackground(graphics, mouseX, mouseY, 1.0F);
            screen.extractRenderState(graphics, mouseX, mouseY, 1.0F);
        }
        graphics.finishFrame();
        return graphics;
    }

    public static class Hud {
        private boolean hidden;

        public boolean isHidden() { return hidden; }
        public void setHidden(boolean hidden) { this.hidden = hidden; }
    }
}
