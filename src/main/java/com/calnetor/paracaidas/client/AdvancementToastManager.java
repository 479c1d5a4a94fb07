/*
 * Queues advancement ids and, each time tick is called, shows a vanilla advancement toast for the
 * id at the head of the queue once the client knows that advancement. It adds at most one toast
 * per tick. The head stays in place until its holder resolves, so later ids wait behind it.
 */
package com.calnetor.paracaidas.client;

import com.calnetor.paracaidas.MineParacaidas;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.AdvancementToast;
import net.minecraft.resources.Identifier;

public final class AdvancementToastManager {
    private static final Queue<String> PENDING = new ArrayDeque<>();

    private AdvancementToastManager() {
    }

    public static void enqueue(String advancementId) {
        // An id that is already pending is not added again.
        if (!PENDING.contains(advancementId)) {
            PENDING.add(advancementId);
        }
    }

    public static void tick() {
        Minecraft minecraft = Minecraft.getInstance();
        // With no connection or nothing pending this does nothing, and any ids still queued stay
        // for later ticks.
        if (minecraft.getConnection() == null || PENDING.isEmpty()) {
            return;
        }
        String id = PENDING.peek();
        AdvancementHolder holder = minecraft.getConnection().getAdvancements().get(Identifier.fromNamespaceAndPath(MineParacaidas.MODID, id));
        if (holder != null) {
            minecraft.gui.toastManager().addToast(new AdvancementToast(holder));
            // The id is removed only after its toast is added; an id the client does not know
            // stays at the head and is tried again on each tick.
            PENDING.remove();
        }
    }
}
