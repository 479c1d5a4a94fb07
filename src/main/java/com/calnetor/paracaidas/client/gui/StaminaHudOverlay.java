/*
 * Draws a stamina bar with text beside it near the bottom center of the HUD, fed by values pushed
 * in from the server. receiveFromServer stores the latest target in static state, and each render
 * call eases the displayed value toward it. The two methods communicate only through those static
 * fields.
 */
package com.calnetor.paracaidas.client.gui;

import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.gameplay.ParachuteAttributes;
import com.calnetor.paracaidas.item.ModItems;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * HUD de estamina. Muestra "Estamina" un poco a la izquierda de la barra,
 * y "valor/max" un poco a la derecha. Se oculta con el HUD oculto, y tambien
 * cuando la estamina esta llena sin paracaidas desplegado ni planeador en mano.
 * Los valores de estamina llegan por red.
 */
public final class StaminaHudOverlay {
    private static final Identifier ID = Identifier.fromNamespaceAndPath("minemobparacaidas", "stamina_bar");

    private static final int BAR_WIDTH = 80;
    private static final int BAR_HEIGHT = 6;
    private static final int BAR_Y_OFFSET = 49;
    private static final float LERP_SPEED = 0.12f;

    /**
     * This is the displayed value, eased toward targetStamina on each visible frame. It is not
     * updated while the bar is hidden, so when the bar reappears it starts from the last value
     * shown.
     */
    private static float smoothStamina = 100f;
    private static float targetStamina = 100f;
    private static boolean deployed = false;
    private static boolean holding = false;

    private StaminaHudOverlay() {}

    public static void receiveFromServer(float stamina) {
        // Negative values are stored as 0, so the fill fraction never starts from a negative
        // target.
        targetStamina = Math.max(0, stamina);
    }

    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(ID, StaminaHudOverlay::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.gui.hud.isHidden()) return;

        LocalPlayer player = mc.player;
        int stamBonus = player.getData(ModAttachments.PARACHUTE_STAMINA_BONUS);
        float maxStamina = ParachuteAttributes.effectiveMaxStamina(stamBonus);

        deployed = player.getData(ModAttachments.PARACHUTE_DEPLOYED);
        holding = ModItems.isGlider(player.getMainHandItem()) || ModItems.isGlider(player.getOffhandItem());

        // The bar hides only when all three conditions hold: no parachute deployed, no glider in
        // either hand, and the server value at or above the bonus-adjusted maximum.
        if (!deployed && !holding && targetStamina >= maxStamina) return;

        // Moves 12% of the remaining gap per render call, so going from 100 toward 50 it shows 94,
        // then 88.72. Because it steps per rendered frame rather than per tick, the ease finishes
        // sooner in real time at higher frame rates.
        smoothStamina = Mth.lerp(LERP_SPEED, smoothStamina, targetStamina);

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        float fraction = maxStamina > 0 ? smoothStamina / maxStamina : 0;
        int barX = (screenWidth - BAR_WIDTH) / 2;
        int barY = screenHeight - BAR_Y_OFFSET;

        graphics.fill(barX, barY, barX + BAR_WIDTH, barY + BAR_HEIGHT, 0x80000000);

        // The bar is green above one half, yellow above one fifth, and red otherwise; a fraction
        // of exactly 0.5 is yellow. At 0.3 the fill width is round(80 × 0.3) = 24 pixels, drawn
        // inset by 1 pixel on each side.
        int color = fraction > 0.5f ? 0xFF55FF55 : fraction > 0.2f ? 0xFFFFFF55 : 0xFFFF5555;
        int filledWidth = Math.round(BAR_WIDTH * fraction);
        if (filledWidth > 0) {
            graphics.fill(barX + 1, barY + 1, barX + filledWidth - 1, barY + BAR_HEIGHT - 1, color);
        }

        // Textos: "Estamina" a la izquierda, "valor/max" a la derecha
        int textY = barY - 1;
        String label = "Estamina";
        int labelX = barX - mc.font.width(label) - 4;
        graphics.text(mc.font, label, labelX, textY, 0xFFFFFFFF);

        // Both numbers are rounded for display, so 72.6 against a maximum of 100 reads "73/100".
        String value = Math.round(smoothStamina) + "/" + Math.round(maxStamina);
        int valueX = barX + BAR_WIDTH + 4;
        graphics.text(mc.font, value, valueX, textY, 0xFFFFFFFF);
    }
}
