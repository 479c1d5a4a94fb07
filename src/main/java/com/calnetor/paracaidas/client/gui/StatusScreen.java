/*
 * Builds a talent-allocation window with a player model that follows the mouse, three attribute
 * rows with +1/-1 buttons, and a Reset button. init sends a talent request to the server and
 * computes every button rectangle once from the centered window origin. The frame code paints at
 * those coordinates and mouseClicked hit-tests the same ones, so painted buttons and click areas
 * always line up. Points and bonuses are read from player attachments on every frame, so the rows
 * show whatever those attachments hold at that moment.
 */
package com.calnetor.paracaidas.client.gui;

import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.gameplay.ParachuteAttributes;
import com.calnetor.paracaidas.network.ParachuteTalentActionPayload;
import com.calnetor.paracaidas.network.ParachuteTalentRequestPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * "Estatus del Paracaídas": modelo del jugador que sigue al ratón + contadores
 * por atributo con +/- para repartir puntos de talento, y un botón de reset.
 */
public class StatusScreen extends Screen {

    private static final int WIN_W = 260;
    private static final int WIN_H = 180;
    // Hueco del modelo
    private static final int MODEL_X1 = 12;
    private static final int MODEL_Y1 = 40;
    private static final int MODEL_X2 = 62;
    private static final int MODEL_Y2 = 110;
    private static final int MODEL_SIZE = 35;
    // Stats y botones a la derecha del modelo
    private static final int STATS_X = 78;
    private static final int ROWS_Y = 44;
    private static final int ROW_H = 32;
    private static final int BTN_OFFSET_FROM_STATS = 122;
    private static final int BTN_SIZE = 20;
    private static final int BTN_GAP = 4;
    private static final int RESET_W = 60;
    private static final int RESET_Y = 148;

    /**
     * These are set in init and shared by drawing and click handling. Each pair is the top-left
     * corner of a 20×20 button, or of the 60×20 Reset button.
     */
    private int winX, winY;
    private int btnStamPlusX, btnStamPlusY, btnStamMinusX, btnStamMinusY;
    private int btnRegenPlusX, btnRegenPlusY, btnRegenMinusX, btnRegenMinusY;
    private int btnDrainPlusX, btnDrainPlusY, btnDrainMinusX, btnDrainMinusY;
    private int btnResetX, btnResetY;

    public StatusScreen() {
        super(Component.literal("Estatus del Paracaídas"));
    }

    @Override
    protected void init() {
        super.init();
        // Sent each time init runs, so opening or resizing the screen issues a fresh talent
        // request.
        ClientPacketDistributor.sendToServer(
                new ParachuteTalentRequestPayload());
        winX = (this.width - WIN_W) / 2;
        winY = (this.height - WIN_H) / 2;

        int y = winY + ROWS_Y;
        // Botones +1/-1 en cada fila de atributo
        int btnX = winX + STATS_X + BTN_OFFSET_FROM_STATS;
        // Buttons sit 4 pixels below each row's top, and rows are 32 apart, so the three button
        // rows start at winY+48, +80 and +112. Plus sits at winX+200 and minus at winX+224, ending
        // at winX+244, inside the 260-wide window.
        btnStamPlusX = btnX; btnStamPlusY = y + 4;
        btnStamMinusX = btnX + BTN_SIZE + BTN_GAP; btnStamMinusY = y + 4;

        btnRegenPlusX = btnX; btnRegenPlusY = y + ROW_H + 4;
        btnRegenMinusX = btnX + BTN_SIZE + BTN_GAP; btnRegenMinusY = y + ROW_H + 4;

        btnDrainPlusX = btnX; btnDrainPlusY = y + ROW_H * 2 + 4;
        btnDrainMinusX = btnX + BTN_SIZE + BTN_GAP; btnDrainMinusY = y + ROW_H * 2 + 4;

        // Centered horizontally: (260 − 60) / 2 = 100, so Reset spans winX+100 to winX+160 and
        // winY+148 to winY+168, inside the 180-high window.
        btnResetX = winX + (WIN_W - RESET_W) / 2;
        btnResetY = winY + RESET_Y;
    }

    /**
     * Half-open rectangle test: the left and top edges count as inside, the right and bottom edges
     * do not, matching the pixels that fill paints.
     */
    private boolean hit(int x, int y, int w, int h, double mx, double my) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        double mouseX = event.x();
        double mouseY = event.y();
        int button = event.button();
        // Only the left mouse button is handled. The first rectangle containing the point wins and
        // the click is consumed; other buttons and misses fall through to the default handling.
        if (button == 0) {
            if (hit(btnStamPlusX, btnStamPlusY, BTN_SIZE, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.STAMINA, 1);
                return true;
            }
            if (hit(btnStamMinusX, btnStamMinusY, BTN_SIZE, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.STAMINA, -1);
                return true;
            }
            if (hit(btnRegenPlusX, btnRegenPlusY, BTN_SIZE, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.REGEN, 1);
                return true;
            }
            if (hit(btnRegenMinusX, btnRegenMinusY, BTN_SIZE, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.REGEN, -1);
                return true;
            }
            if (hit(btnDrainPlusX, btnDrainPlusY, BTN_SIZE, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.DRAIN, 1);
                return true;
            }
            if (hit(btnDrainMinusX, btnDrainMinusY, BTN_SIZE, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.DRAIN, -1);
                return true;
            }
            if (hit(btnResetX, btnResetY, RESET_W, BTN_SIZE, mouseX, mouseY)) {
                sendAction(ParachuteTalentActionPayload.Attribute.RESET, 0);
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    /**
     * Shows a short overlay message naming the attribute and delta, then sends the action and,
     * right after it, a talent request. Each click is thus followed by a fresh request for the
     * current values.
     */
    private void sendAction(ParachuteTalentActionPayload.Attribute attr, int delta) {
        LocalPlayer p = Minecraft.getInstance().player;
        if (p != null) p.sendOverlayMessage(Component.literal("Enviado: " + attr.getSerializedName() + " " + delta));
        ClientPacketDistributor.sendToServer(
                new ParachuteTalentActionPayload(attr, delta));
        ClientPacketDistributor.sendToServer(
                new ParachuteTalentRequestPayload());
    }

    /**
     * Paints a dark 1-pixel border around a lighter face, with the label centered horizontally and
     * 6 pixels down from the top.
     */
    private void drawButton(GuiGraphicsExtractor graphics, int x, int y, String label) {
        graphics.fill(x, y, x + BTN_SIZE, y + BTN_SIZE, 0xFF3A3A3A);
        graphics.fill(x + 1, y + 1, x + BTN_SIZE - 1, y + BTN_SIZE - 1, 0xFF666666);
        graphics.centeredText(this.font, label, x + BTN_SIZE / 2, y + 6, 0xFFFFFFFF);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Sin fondo ni blur del mundo
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Without a local player nothing is drawn at all, not even the window frame.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        graphics.fill(winX + 3, winY + 3, winX + WIN_W + 3, winY + WIN_H + 3, 0x66000000);
        graphics.fill(winX, winY, winX + WIN_W, winY + WIN_H, 0xCC101018);
        // bordes
        graphics.fill(winX, winY, winX + WIN_W, winY + 1, 0xFF9A9A9A);
        graphics.fill(winX, winY + WIN_H - 1, winX + WIN_W, winY + WIN_H, 0xFF9A9A9A);
        graphics.fill(winX, winY, winX + 1, winY + WIN_H, 0xFF9A9A9A);
        graphics.fill(winX + WIN_W - 1, winY, winX + WIN_W, winY + WIN_H, 0xFF9A9A9A);

        // Titulo y contador (centrados en el ancho de la ventana)
        graphics.centeredText(this.font, this.title, winX + WIN_W / 2, winY + 10, 0xFFFFFFFF);
        graphics.centeredText(this.font, "Puntos disponibles: " + pointsOf(player),
                winX + WIN_W / 2, winY + 24, 0xFFFFFF55);

        // Hueco del modelo (fondo)
        int modelX1 = winX + MODEL_X1;
        int modelX2 = winX + MODEL_X2;
        int modelY1 = winY + MODEL_Y1;
        int modelY2 = winY + MODEL_Y2;
        // The backdrop extends 4 pixels beyond the 50×70 model box on every side.
        graphics.fill(modelX1 - 4, modelY1 - 4, modelX2 + 4, modelY2 + 4, 0x90000000);

        // Modelo del jugador que sigue al ratón
        InventoryScreen.extractEntityInInventoryFollowsMouse(
                graphics, modelX1, modelY1, modelX2, modelY2,
                MODEL_SIZE, 0.0625f, mouseX, mouseY, player);

        // Filas
        int statsX = winX + STATS_X;
        int y = winY + ROWS_Y;
        // Read on every frame, so any change to these attachments shows up on the next frame
        // without reopening the screen.
        int stamBonus = player.getData(ModAttachments.PARACHUTE_STAMINA_BONUS);
        int regenBonus = player.getData(ModAttachments.PARACHUTE_REGEN_BONUS);
        int drainBonus = player.getData(ModAttachments.PARACHUTE_DRAIN_BONUS);
        float effStamina = ParachuteAttributes.effectiveMaxStamina(stamBonus);
        float effRegen = ParachuteAttributes.effectiveRegen(regenBonus);
        float effDrain = ParachuteAttributes.effectiveDrain(drainBonus);

        // The base figures and the effective values both come from ParachuteAttributes. perPoint
        // is passed but not shown in the row text.
        drawStatRow(graphics, statsX, y, "Estamina máx.", ParachuteAttributes.BASE_MAX_STAMINA, stamBonus,
                ParachuteAttributes.STAMINA_PER_POINT, effStamina, "");
        drawStatRow(graphics, statsX, y + ROW_H, "Recarga", ParachuteAttributes.BASE_REGEN_PER_TICK, regenBonus,
                ParachuteAttributes.REGEN_PER_POINT, effRegen, "/s");
        // The drain row passes the per-point reduction negated, so its per-point value is
        // negative, unlike the other two rows.
        drawStatRow(graphics, statsX, y + ROW_H * 2, "Consumo", ParachuteAttributes.BASE_DRAIN_PER_TICK, drainBonus,
                -ParachuteAttributes.DRAIN_REDUCTION_PER_POINT, effDrain, "/s");

        // Botones
        drawButton(graphics, btnStamPlusX, btnStamPlusY, "+1");
        drawButton(graphics, btnStamMinusX, btnStamMinusY, "-1");
        drawButton(graphics, btnRegenPlusX, btnRegenPlusY, "+1");
        drawButton(graphics, btnRegenMinusX, btnRegenMinusY, "-1");
        drawButton(graphics, btnDrainPlusX, btnDrainPlusY, "+1");
        drawButton(graphics, btnDrainMinusX, btnDrainMinusY, "-1");

        // Reset is painted inline with the same border and face colors as drawButton, but 60
        // pixels wide instead of 20.
        graphics.fill(btnResetX, btnResetY, btnResetX + RESET_W, btnResetY + BTN_SIZE, 0xFF3A3A3A);
        graphics.fill(btnResetX + 1, btnResetY + 1, btnResetX + RESET_W - 1, btnResetY + BTN_SIZE - 1, 0xFF666666);
        graphics.centeredText(this.font, "Reset", btnResetX + RESET_W / 2, btnResetY + 6, 0xFFFFFFFF);
    }

    /**
     * Reads the unspent talent points shown in the header line.
     */
    private int pointsOf(LocalPlayer player) {
        return player.getData(ModAttachments.PARACHUTE_TALENT_POINTS);
    }

    /**
     * Writes the label and, 12 pixels below it, a detail line. The unit is appended after a space
     * even when it is empty, as for the stamina row.
     */
    private void drawStatRow(GuiGraphicsExtractor graphics, int x, int y, String label,
                             float base, int bonus, float perPoint, float effective, String unit) {
        graphics.text(this.font, label, x, y, 0xFFFFFFFF);
        String detail;
        // Only a positive bonus shows the arrow. With bonus 2 the row reads "100 +2pt → X",
        // where X is effectiveMaxStamina(2). Zero or negative bonuses show the base alone.
        if (bonus > 0) {
            detail = fmt(base) + " +" + bonus + "pt \u2192 " + fmt(effective) + " " + unit;
        } else {
            detail = fmt(base) + " " + unit;
        }
        graphics.text(this.font, detail, x, y + 12, 0xFFFFFFFF);
    }

    /**
     * Whole values print with no decimals and others with one, so 100.0 gives "100" and 1.5 gives
     * "1.5". String.format uses the default locale, so the decimal separator may be a comma.
     */
    private static String fmt(float v) {
        return v == Math.floor(v) ? String.valueOf((int) v) : String.format("%.1f", v);
    }

    /**
     * Returning false keeps a single-player world running while the window is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }
}
