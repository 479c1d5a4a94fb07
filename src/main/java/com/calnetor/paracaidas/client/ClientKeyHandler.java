package com.calnetor.paracaidas.client;

import com.calnetor.paracaidas.MineParacaidas;
import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.client.gui.ParachuteAdvancementScreen;
import com.calnetor.paracaidas.client.gui.StatusScreen;
import com.calnetor.paracaidas.client.sound.ParachuteSoundManager;
import com.calnetor.paracaidas.network.ParachuteTogglePayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

@EventBusSubscriber(modid = MineParacaidas.MODID, value = Dist.CLIENT)
public class ClientKeyHandler {

    private static boolean wasPressed = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing below runs without a local player, including toast and sound ticking.
        if (mc.player == null) return;

        AdvancementToastManager.tick();
        ParachuteSoundManager.tick(mc.player);

        // Forzar postura estática mientras el paracaídas está desplegado (sin balanceo de piernas)
        if (mc.player.getData(ModAttachments.PARACHUTE_DEPLOYED)) {
            mc.player.walkAnimation.setSpeed(0.0f);
        }

        // Abrir pantalla de status
        if (mc.gui.screen() == null && ModKeybinds.OPEN_STATUS.consumeClick()) {
            mc.gui.setScreen(new StatusScreen());
        }

        // Abrir pantalla de logros del paracaídas
        if (mc.gui.screen() == null && ModKeybinds.OPEN_ADVANCEMENTS.consumeClick()) {
            mc.gui.setScreen(new ParachuteAdvancementScreen());
        }

        // The key is polled once per tick, so holding it sends a single packet, and a press
        // released within one tick is missed.
        boolean isPressed = ModKeybinds.DEPLOY_PARACHUTE.isDown();

        // Detectamos el CLICK exacto (cuando se presiona por primera vez, no mientras se mantiene)
        if (isPressed && !wasPressed) {
            // Enviamos el paquete al servidor
            ClientPacketDistributor.sendToServer(new ParachuteTogglePayload());
        }

        // This is left unchanged while there is no player, because of the early return.
        wasPressed = isPressed;
    }
}
