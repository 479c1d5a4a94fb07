// Stand-in of the host for running this mod here.
package net.minecraft.client.gui.components.toasts;

public class ToastManager {
    public void addToast(AdvancementToast toast) {
        System.out.println("[toast] " + toast.advancement().value().display()
                .map(display -> display.title().getString()).orElse(toast.advancement().id().toString()));
    }
}
