/*
 * Plays scripted console sessions and checks that the chat lines announcing the mod's advancements
 * appear, in order. One session earns the flight and talent advancements with the default config.
 * A second session, with stamina disabled, earns the distance advancements. Further cases check
 * the 100-block glide threshold using a saved distance, the number of criteria revoked by a
 * repeated reset, and the banner raised by the toast payload.
 */
package com.calnetor.paracaidas.advancements;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.assertLacks;
import static com.calnetor.paracaidas.Game.folder;
import static com.calnetor.paracaidas.Game.play;
import static com.calnetor.paracaidas.Game.withConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class AdvancementsTest {
    /**
     * Console line that puts a parachute in slot 0 before anything else runs.
     */
    private static final String HOLD = "item 0 minemobparacaidas:parachute\n";
    /**
     * Start of the chat line for each earned advancement; the assertions append the title and the
     * closing bracket.
     */
    private static final String MADE = "[chat] Dev has made the advancement [";

    @Test
    void everyAdvancementIsEarnedByPlaying() throws Exception {
        assertInOrder(play(HOLD + "up 8\ntick 70\nup 60\ntick 70\nup 0\ntick 1\nup 30\ntick 30\n"
                        + "key key.minemobparacaidas.open_status\nclick 290 85\ntick"),
                MADE + "Listo para saltar]", MADE + "Primer vuelo]", MADE + "Aterrizaje seguro]", MADE + "Sin aliento]",
                "[overlay] Enviado: stamina 1", MADE + "Mejora personal]", "[chat] Punto asignado a Estamina máx.");
        assertInOrder(play(withConfig("staminaEnabled = false"), HOLD + "look 31\nup 130\ntick 1010"),
                MADE + "Planeador]", MADE + "Señor de los vientos]");
    }

    @Test
    void glide100NeedsAHundredBlocks() throws Exception {
        String glide = HOLD + "look 90\nup 10\ntick 25";
        // Both runs play the same glide script, so only the saved distance, 99.9 or 100.0, decides
        // whether Planeador is earned.
        assertLacks(play(savedGlide("99.9"), glide), MADE + "Planeador]");
        assertInOrder(play(savedGlide("100.0"), glide), MADE + "Planeador]");
    }

    private static Path savedGlide(String distance) throws Exception {
        Path folder = folder();
        Files.createDirectories(folder.resolve("world/playerdata"));
        // Saves the distance under the "attachments" key; MixinsTest covers the older
        // "neoforge:attachments" layout.
        Files.writeString(folder.resolve("world/playerdata/Dev.json"),
                "{\"attachments\": {\"minemobparacaidas:parachute_glide_distance\": " + distance + "}}");
        return folder;
    }

    @Test
    void resetCountsOnlyGrantedCriteria() throws Exception {
        // The first reset revokes the 3 criteria earned by the short flight, and the second
        // reports 0, so only criteria actually granted are counted.
        assertInOrder(play(HOLD + "up 8\ntick 70\n/parachute test reset_advancements\n/parachute test reset_advancements"),
                "reiniciados para 1 jugador(es). Criterios revocados: 3", "reiniciados para 1 jugador(es). Criterios revocados: 0");
    }

    @Test
    void theToastPayloadQueuesTheBanner() throws Exception {
        // Completed before the client's first frame, the advancement is part of the baseline: only the payload shows it.
        assertInOrder(play(HOLD + "tick\nshot target/banner.png"), "[text] 111,-28 ¡Logro desbloqueado!", "Listo para saltar");
    }
}
