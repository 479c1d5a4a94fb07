/*
 * Checks three game behaviours the mod changes: the server's kick for a player held in the air,
 * the arms raised while the parachute is deployed, and restoring progress from the older save
 * layout. Each check plays a console session and reads the printed kick, the status pose or the
 * restored values.
 */
package com.calnetor.paracaidas.mixin;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.assertLacks;
import static com.calnetor.paracaidas.Game.folder;
import static com.calnetor.paracaidas.Game.play;
import static com.calnetor.paracaidas.Game.withConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class MixinsTest {
    private static final String GLIDE = "item 0 minemobparacaidas:parachute\nup 40\ntick 30\n";

    @Test
    void aPlayerHeldInTheAirIsKickedUnlessTheParachuteIsDeployed() throws Exception {
        // Ninety rounds of "up 10" and one tick keep the player airborne until the server kicks
        // them. With stamina disabled the parachute stays deployed throughout, and then no kick
        // may appear.
        String held = "up 10\ntick 1\n".repeat(90) + "status";
        assertInOrder(play(held), "[kick] Dev: Flying is not enabled on this server");
        String deployed = play(withConfig("staminaEnabled = false"), GLIDE + held);
        assertInOrder(deployed, "parachute_deployed=true");
        assertLacks(deployed, "[kick]");
    }

    @Test
    void deployedArmsGoUpExceptForASpectator() throws Exception {
        // Both arms share one raised xRot, and the legs keep zero rotation.
        String raised = "rightArm xRot 3.3831854 zRot 0.0 leftArm xRot 3.3831854 zRot 0.0 rightLeg xRot 0.0 zRot 0.0 leftLeg xRot 0.0 zRot 0.0";
        assertInOrder(play(GLIDE + "status"), "parachute_deployed=true", "[status] client pose " + raised);
        String spectator = play("/gamemode spectator\n" + GLIDE + "status");
        assertInOrder(spectator, "[command] Set own game mode to Spectator Mode", "parachute_deployed=true", "[status] client pose");
        // A spectator still deploys the parachute, but the pose must not raise the arms.
        assertLacks(spectator, raised);
    }

    @Test
    void aLegacySaveRestoresProgress() throws Exception {
        Path folder = folder();
        Files.createDirectories(folder.resolve("world/playerdata"));
        // Uses the "neoforge:attachments" key together with the per-attribute bonus keys; all five
        // values must come back in the status.
        Files.writeString(folder.resolve("world/playerdata/Dev.json"), "{\"neoforge:attachments\": {"
                + "\"minemobparacaidas:parachute_talent_points\": 2, \"minemobparacaidas:parachute_stamina_bonus\": 3, "
                + "\"minemobparacaidas:parachute_regen_bonus\": 4, \"minemobparacaidas:parachute_drain_bonus\": 1, "
                + "\"minemobparacaidas:parachute_glide_distance\": 12.5}}");
        assertInOrder(play(folder, "status"), "parachute_talent_points=2 parachute_stamina_bonus=3 parachute_regen_bonus=4 "
                + "parachute_drain_bonus=1 parachute_glide_distance=12.5");
    }
}
