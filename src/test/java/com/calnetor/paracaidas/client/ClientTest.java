/*
 * Drives the client's screens, stamina HUD, advancement banner, wind sound and held model through
 * console sessions. It checks both the printed lines and pixels of saved frames. Clicks on the
 * status screen are sent to the server, and their results come back as chat lines and a redrawn
 * screen. The click positions, text coordinates and expected colours tie these checks to the
 * current GUI layout.
 */
package com.calnetor.paracaidas.client;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.assertLacks;
import static com.calnetor.paracaidas.Game.pixel;
import static com.calnetor.paracaidas.Game.play;
import static com.calnetor.paracaidas.Game.withConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClientTest {
    private static final String HOLD = "item 0 minemobparacaidas:parachute\n";
    /**
     * Console line that presses the key opening the talent status screen.
     */
    private static final String STATUS = "key key.minemobparacaidas.open_status\n";

    @Test
    void statusScreenSpendsAndResetsThroughTheServer() throws Exception {
        // Spending one of 5 points shows 4 available and stamina 100 +1pt → 110. The reset click
        // at 210,185 restores 5 points and stamina 100.
        String out = play(STATUS + "click 290 85\ntick\nshot target/status.png\nclick 210 185\ntick\nshot target/reset.png");
        assertInOrder(out, "[overlay] Enviado: stamina 1", "[chat] Dev has made the advancement [Mejora personal]",
                "[chat] Punto asignado a Estamina máx.", "[text] 150,54 Puntos disponibles: 4", "[text] 161,86 100 +1pt → 110 \n",
                "[overlay] Enviado: reset 0", "[text] 150,54 Puntos disponibles: 5", "[text] 161,86 100 \n");
        // Coordinates are GUI pixels, which Game.pixel maps into the double-size frame as x * 2 +
        // 1 and y * 2 + 1.
        assertEquals(0xFF2F8FA8, pixel("target/status.png", 120, 100));
        assertEquals(0xFF666666, pixel("target/status.png", 285, 80));
    }

    @Test
    void statusScreenRefusalsComeBackAsChat() throws Exception {
        // With 0 points, the spend is refused. The second click sends regen -1, a removal, which
        // is refused because no point is assigned to regen.
        String out = play(withConfig("initialTalentPoints = 0"), STATUS + "click 290 85\ntick\nclick 314 117\ntick");
        assertInOrder(out, "[chat] No tienes puntos de talento disponibles.", "[overlay] Enviado: regen -1",
                "[chat] No tienes puntos asignados a Recarga.");
        // A refused spend must not grant the first-spend advancement.
        assertLacks(out, "advancement [Mejora personal]");
    }

    @Test
    void advancementScreenShowsNodesProgressAndTooltip() throws Exception {
        String out = play(HOLD + "key key.minemobparacaidas.open_advancements\nmouse 40 130\nshot target/advancements.png");
        // 1/7 counts only the parachute-in-hand advancement as complete. The pointer at 40,130
        // hovers that node, so its description is the last line expected.
        assertInOrder(out, "[text] 150,0 Logros del Paracaídas", "[text] 204,13 1/7", "Listo para saltar", "Completado",
                "Planeador", "Pendiente", "Consigue un paracaídas.");
        assertEquals(0xFF315D45, pixel("target/advancements.png", 51, 144));
        assertEquals(0xFF202A3A, pixel("target/advancements.png", 177, 144));
        assertEquals(0xFF53677D, pixel("target/advancements.png", 214, 90));
    }

    @Test
    void staminaHudShowsOnlyWhenItMattersInItsColours() throws Exception {
        // Frames are taken with no parachute, with full stamina, with the HUD toggled off, after a
        // long glide, and after a second glide that ends low.
        String out = play("shot target/idle.png\n" + HOLD + "shot target/full.png\nhud\nshot target/hidden.png\nhud\n"
                + "up 60\ntick 70\nshot target/half.png\nup 0\ntick 1\nup 30\ntick 27\nshot target/low.png");
        // The Estamina label must be absent before the parachute is given and between the two hud
        // lines.
        assertLacks(out.substring(0, out.indexOf("> item")), "Estamina");
        assertLacks(out.substring(out.indexOf("> hud"), out.indexOf("> up 60")), "Estamina");
        assertInOrder(out, "[text] 121,190 Estamina", "[text] 257,190 100/100");
        // The same bar pixel must have a different colour at full, roughly half and low stamina.
        assertEquals(0xFF55FF55, pixel("target/full.png", 175, 193));
        assertEquals(0xFFFFFF55, pixel("target/half.png", 175, 193));
        assertEquals(0xFFFF5555, pixel("target/low.png", 175, 193));
    }

    @Test
    void aBannerShowsOnceForAnAdvancementMadeAfterTheFirstSync() throws Exception {
        // The first tick syncs a baseline with nothing earned. The advancement earned after it
        // shows a banner, and 130 ticks later the banner is gone and does not return.
        String out = play("tick\n" + HOLD + "tick\nshot target/banner1.png\ntick 130\nshot target/banner2.png");
        assertInOrder(out, "¡Logro desbloqueado!", "Listo para saltar", "Consigue un paracaídas.", "banner2.png");
        assertLacks(out.substring(out.indexOf("banner2.png")), "¡Logro desbloqueado!");
    }

    @Test
    void windPlaysOnceWhileGliding() throws Exception {
        String out = play(HOLD + "up 8\ntick 30\nstatus\ntick 40");
        // Counts matches by splitting; a limit of -1 keeps trailing empty pieces, so a match at
        // the very end is still counted.
        assertEquals(1, out.split("start minemobparacaidas:parachute_wind", -1).length - 1);
        // Takes the text between "client pos " (11 characters) and " motion"; the wind sound must
        // be placed at exactly that position.
        String pos = out.substring(out.indexOf("client pos ") + 11, out.indexOf(" motion", out.indexOf("client pos ")));
        assertTrue(out.contains("[status] sound minemobparacaidas:parachute_wind at " + pos + "\n"), pos);
        assertInOrder(out, "[sound] start minemobparacaidas:parachute_wind", "[sound] minemobparacaidas:parachute_retract",
                "[sound] stop minemobparacaidas:parachute_wind");
    }

    @Test
    void deployedPicksItsModelAndFreezesTheWalk() throws Exception {
        // Only a deployed parachute selects the parachute_deployed model. The walk animation speed
        // stays 0.0 until the switch to slot 1, after which it reads 0.64.
        assertInOrder(play(HOLD + "status\nup 30\ntick 20\nstatus\nslot 1\ntick 2\nstatus"),
                "-> minemobparacaidas:item/parachute, walk animation speed 0.0",
                "-> minemobparacaidas:item/parachute_deployed, walk animation speed 0.0\n", "> slot 1", "walk animation speed 0.64");
    }
}
