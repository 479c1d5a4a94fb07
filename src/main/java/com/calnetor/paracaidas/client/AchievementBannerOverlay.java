/*
 * Client HUD layer that shows a banner for this mod's advancements. On every frame, render first
 * polls the client's advancement progress and queues ids that have newly become done. It then
 * shows the queued ids one at a time with a slide-in and slide-out. enqueue also takes ids from
 * the server payload handler. All state is static and tied to the current connection, so after a
 * reconnect, advancements that are already done are recorded again without banners.
 */
package com.calnetor.paracaidas.client;

import com.calnetor.paracaidas.MineParacaidas;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

public final class AchievementBannerOverlay {
    private static final Identifier LAYER = Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "achievement_banner");
    private static final Identifier PARACHUTE = Identifier.fromNamespaceAndPath(MineParacaidas.MODID,
            "textures/item/parachute.png");
    /**
     * Ids waiting to be shown; current is the id on screen and age counts the frames it has been
     * drawn.
     */
    private static final Queue<String> QUEUE = new ArrayDeque<>();
    /**
     * Ids seen as done on this connection, so a banner is queued only on a change from not done to
     * done.
     */
    private static final Set<String> COMPLETED = new HashSet<>();
    /**
     * Compared by identity to spot a new or dropped connection.
     */
    private static Object lastConnection;
    /**
     * Stays false until both a mod advancement and its progress have reached the client; until
     * then, done ids are recorded without a banner.
     */
    private static boolean baselineInitialized;
    private static String current;
    private static int age;

    private AchievementBannerOverlay() {
    }

    public static void register(RegisterGuiLayersEvent event) {
        event.registerAboveAll(LAYER, AchievementBannerOverlay::render);
    }

    /**
     * Skips an id that is on screen or already waiting, so the detector and the server payload can
     * both queue the same id without doubling it.
     */
    public static void enqueue(String id) {
        if (!id.equals(current) && !QUEUE.contains(id)) {
            QUEUE.add(id);
        }
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        // While the HUD is hidden, detection is skipped too. An advancement done in that time
        // still counts as a new change, and gets its banner once the HUD shows again.
        if (mc.player == null || mc.gui.hud.isHidden()) return;
        detectCompletedAdvancements(mc);
        if (current == null) {
            current = QUEUE.poll();
        }
        if (current == null) return;
        // The check reads age before the increment, so each banner is drawn at ages 0 to 121 and
        // replaced on the next frame. Age counts frames, not ticks, so how long a banner stays
        // depends on frame rate.
        if (age++ > 120) {
            current = QUEUE.poll();
            age = 0;
            if (current == null) return;
        }

        int width = 300;
        // Centres the 300 px banner horizontally in GUI-scaled coordinates.
        int x = (mc.getWindow().getGuiScaledWidth() - width) / 2;
        // Slide-in moves 5 px per frame: age 0 is at y=-45, age 9 at y=0, and from age 10 it holds
        // at y=5. From age 106 it slides back up 5 px per frame, to y=-70 at age 120.
        int y = age < 10 ? -45 + age * 5 : age > 105 ? (106 - age) * 5 : 5;
        int textX = x + 48;
        // Colours are ARGB. A translucent shadow offset by 2 px and 3 px is drawn first, then the
        // body, a gold top edge, a darker bottom edge and the icon box.
        graphics.fill(x + 2, y + 3, x + width + 2, y + 47, 0x66000000);
        graphics.fill(x, y, x + width, y + 44, 0xf0182435);
        graphics.fill(x, y, x + width, y + 2, 0xffffd34d);
        graphics.fill(x, y + 42, x + width, y + 44, 0xffb9782c);
        graphics.fill(x + 6, y + 6, x + 40, y + 39, 0xff263b52);
        // UV 0 to 1 on both axes draws the whole parachute texture into the 32×32 icon box.
        graphics.blit(PARACHUTE, x + 7, y + 7, x + 39, y + 39, 0.0F, 1.0F, 0.0F, 1.0F);
        graphics.text(mc.font, Component.translatable("banner.minemobparacaidas.unlocked"), textX, y + 7, 0xffffd34d);
        // Lang keys are built from the id: for example, glide_100 gives
        // advancements.minemobparacaidas.glide_100.title and .description.
        graphics.text(mc.font, Component.translatable("advancements.minemobparacaidas." + current + ".title"), textX, y + 19, 0xffffffff);
        graphics.text(mc.font, Component.translatable("advancements.minemobparacaidas." + current + ".description"), textX, y + 31, 0xffb8c7d9);
    }

    private static void detectCompletedAdvancements(Minecraft minecraft) {
        // A changed or dropped connection clears COMPLETED and the baseline, so the next pass
        // records what is already done without banners.
        if (lastConnection != minecraft.getConnection()) {
            lastConnection = minecraft.getConnection();
            COMPLETED.clear();
            baselineInitialized = false;
        }
        ClientAdvancements advancements = minecraft.getConnection().getAdvancements();
        Map<AdvancementHolder, AdvancementProgress> progress = advancements.progress();
        boolean hasModAdvancement = false;
        boolean hasModProgress = false;
        for (String id : AdvancementIds.ALL) {
            AdvancementHolder holder = advancements.get(Identifier.fromNamespaceAndPath(MineParacaidas.MODID, id));
            if (holder != null) {
                hasModAdvancement = true;
            }
            if (holder != null && progress.containsKey(holder)) {
                hasModProgress = true;
            }
            // An advancement counts as done only when its holder is known on the client and its
            // progress entry reports done.
            boolean done = holder != null && progress.get(holder) != null && progress.get(holder).isDone();
            if (done) {
                // COMPLETED.add returns true only for an id that was not already present, so each
                // change queues one banner. Before the baseline exists, the id is only recorded.
                if (baselineInitialized && COMPLETED.add(id)) {
                    enqueue(id);
                } else {
                    COMPLETED.add(id);
                }
            } else {
                // Removing an id that is no longer done lets a revoked advancement show a banner
                // again when it is earned again.
                COMPLETED.remove(id);
            }
        }
        // The baseline is set after the loop, so everything done in the first pass that has data
        // is recorded silently.
        if (hasModAdvancement && hasModProgress) {
            baselineInitialized = true;
        }
    }

    private static final class AdvancementIds {
        /**
         * These ids are the advancement paths under the mod namespace and the middle part of the
         * lang keys used in render.
         */
        private static final List<String> ALL = List.of("first_flight", "craft_parachute", "glide_100", "glide_1000",
                "safe_landing", "stamina_depleted", "spend_talent");
    }
}
