/*
 * Checks how the player's parachute data and the synced config file behave: they are created with
 * defaults, replaced when invalid, sent to the client, kept across death and relog, and written to
 * the player's save file. Each check runs a console session and reads the server and client status
 * dumps or the files left in the game folder.
 */
package com.calnetor.paracaidas.capability;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.assertLacks;
import static com.calnetor.paracaidas.Game.folder;
import static com.calnetor.paracaidas.Game.play;
import static com.calnetor.paracaidas.Game.withConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PlayerDataTest {
    /**
     * Gives the player a parachute and glides for 20 ticks; both the death check and the save
     * check expect this to leave a glide distance of 4.45.
     */
    private static final String GLIDE = "item 0 minemobparacaidas:parachute\nup 30\ntick 20\n";

    @Test
    void missingConfigIsWrittenWithItsDefaults() throws Exception {
        Path folder = folder();
        play(folder, "");
        // A run with no config file writes one that holds each default, including the range note
        // above the percent.
        assertInOrder(Files.readString(folder.resolve("config/minemobparacaidas-synced.toml")), "staminaEnabled = true",
                "fallDamageReductionEnabled = false", "#Range: 0.0 ~ 100.0\nfallDamageReductionPercent = 15.0", "initialTalentPoints = 5");
    }

    @Test
    void outOfRangeConfigFallsBackToItsDefault() throws Exception {
        // 500 is above the 100.0 maximum and "many" is not a number, so each value is reported and
        // replaced by its default; the player then starts with 5 points.
        assertInOrder(play(withConfig("fallDamageReductionPercent = 500\ninitialTalentPoints = \"many\""), "status"),
                "[config] fallDamageReductionPercent = 500 is out of range or of the wrong type; using the default 15.0",
                "[config] initialTalentPoints = many is out of range or of the wrong type; using the default 5", "parachute_talent_points=5");
    }

    @Test
    void aNewPlayerGetsTheInitialPointsOnBothSides() throws Exception {
        // Both the server and the client status must show 7, which shows the starting points reach
        // the client.
        assertInOrder(play(withConfig("initialTalentPoints = 7"), "status"),
                "[status] server", "parachute_talent_points=7", "[status] client", "parachute_talent_points=7");
    }

    @Test
    void deathKeepsProgressAndResetsTheFlight() throws Exception {
        // The 5 starting points plus 3 added make 8. After death the flight fields return to their
        // defaults, while the points and the glide distance are kept.
        assertInOrder(play(GLIDE + "/parachute points add Dev 3\ndie\nstatus"), "[death] Dev died", "[status] server",
                "parachute_deployed=false parachute_manually_retracted=false parachute_stamina=100.0 parachute_talent_points=8",
                "parachute_glide_distance=4.45", "[status] client", "parachute_talent_points=8");
    }

    @Test
    void progressIsSavedButNotTheFlight() throws Exception {
        Path folder = folder();
        String out = play(folder, GLIDE + "/parachute points add Dev 3\nrelog\nstatus");
        assertInOrder(out, "> relog", "parachute_deployed=false parachute_manually_retracted=false parachute_stamina=100.0 "
                + "parachute_talent_points=8", "parachute_glide_distance=4.45");
        String saved = Files.readString(folder.resolve("world/playerdata/Dev.json"));
        // Only the progress keys are saved; stamina and deployed state are absent from the file,
        // which is why stamina reads 100.0 after relog.
        assertInOrder(saved, "\"minemobparacaidas:parachute_talent_points\": 8", "\"minemobparacaidas:parachute_glide_distance\": 4.45");
        assertLacks(saved, "stamina\"");
        assertLacks(saved, "deployed");
    }
}
