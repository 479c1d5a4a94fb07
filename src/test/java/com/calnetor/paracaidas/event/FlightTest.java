/*
 * Exercises the flight rules from the server side. It covers deploying automatically when falling
 * with the parachute in hand, capped descent with forward push that depends on pitch, optional
 * fall damage reduction, retracting on landing, on empty stamina and on letting go, wear and
 * breakage, and the manual toggle key. Each check reads sounds, particles, fall reports and the
 * server and client status lines in the order they are printed.
 */
package com.calnetor.paracaidas.event;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.assertLacks;
import static com.calnetor.paracaidas.Game.play;
import static com.calnetor.paracaidas.Game.withConfig;

import org.junit.jupiter.api.Test;

class FlightTest {
    private static final String HOLD = "item 0 minemobparacaidas:parachute\n";
    /**
     * Console line that presses the deploy key; the server decides whether this deploys, retracts
     * or does nothing.
     */
    private static final String TOGGLE = "key key.minemobparacaidas.deploy_parachute\n";

    @Test
    void fallingWhileHoldingItDeploysIt() throws Exception {
        assertInOrder(play(HOLD + "up 10\ntick 8\nstatus"), "[sound] minemobparacaidas:parachute_deploy",
                "[particle] minecraft:cloud x24", "[status] server", "parachute_deployed=true", "[status] client", "parachute_deployed=true");
    }

    @Test
    void glideCapsDescentAndPushesHarderLookingDown() throws Exception {
        // Vertical motion is held at -0.120 whatever the pitch. Forward speed rises from 0.314 at
        // look -30, to 0.724 level, to 0.896 at look 45.
        assertInOrder(play(HOLD + "look 45\nup 30\ntick 40\nstatus"), "[particle] minecraft:cloud at",
                "motion (0.000, -0.120, 0.896) onGround false fallDistance 3.00", "parachute_stamina=59.2");
        assertInOrder(play(HOLD + "up 30\ntick 40\nstatus"), "motion (0.000, -0.120, 0.724)");
        assertInOrder(play(HOLD + "look -30\nup 30\ntick 40\nstatus"), "motion (0.000, -0.120, 0.314)");
    }

    @Test
    void fallDamageShrinksByThePercentOnlyWhenEnabled() throws Exception {
        String fall = HOLD + "up 20\ntick 8\n" + TOGGLE + "tick 40";
        // With the reduction set to 40 percent, 8.00 of the 20.00 fallen blocks are counted. The
        // default run, with the reduction disabled, counts all 20.00.
        assertInOrder(play(withConfig("fallDamageReductionEnabled = true\nfallDamageReductionPercent = 40.0"), fall),
                "[fall] Dev fell 20.00 blocks, counted 8.00: 6 damage");
        assertInOrder(play(fall), "[fall] Dev fell 20.00 blocks, counted 20.00: 17 damage");
    }

    @Test
    void landingRetractsAndGroundRefillsStaminaThatAHudShows() throws Exception {
        // Stamina reads 24.2 on landing and 26.2 two ground ticks later, a refill of 2.0 over
        // those ticks with no regen points.
        assertInOrder(play(HOLD + "up 60\ntick 70\nshot target/hud.png\nup 0\ntick 1\nstatus\ntick 2\nstatus"),
                "[text] 121,190 Estamina", "/100", "[sound] minemobparacaidas:parachute_retract", "[sound] stop minemobparacaidas:parachute_wind",
                "parachute_deployed=false parachute_manually_retracted=false parachute_stamina=24.2", "parachute_stamina=26.2");
    }

    @Test
    void emptyStaminaRetractsAndKeepsItClosedToTheLanding() throws Exception {
        // 100 ticks of gliding drain stamina to 0.0, and the toggle afterwards must not reopen the
        // parachute before landing.
        String out = play(HOLD + "up 30\ntick 100\nstatus\n" + TOGGLE + "tick 30");
        assertInOrder(out, "[sound] minemobparacaidas:parachute_retract", "[sound] stop minemobparacaidas:parachute_wind",
                "parachute_deployed=false", "parachute_stamina=0.0", "> tick 30", "[fall] Dev fell");
        // A deploy sound after stamina reaches zero would print as parachute_deploy followed
        // directly by a newline.
        assertLacks(out.substring(out.indexOf("parachute_stamina=0.0")), "parachute_deploy\n");
        // Falling with the parachute closed must not trigger the server's flying kick.
        assertLacks(out, "[kick]");
    }

    @Test
    void lettingGoRetracts() throws Exception {
        assertInOrder(play(HOLD + "up 30\ntick 10\nslot 1\ntick 1\nstatus"), "> slot 1",
                "[sound] minemobparacaidas:parachute_retract", "parachute_deployed=false");
    }

    @Test
    void everyHundredTicksDeployedWearsItAndBreakingRetracts() throws Exception {
        // The parachute starts at damage 98 of 100. The first flight wears it to 99, and the
        // second breaks it, which retracts it and empties the main hand.
        assertInOrder(play("item 0 minemobparacaidas:parachute 1 98\ntick 80\nup 40\ntick 30\nstatus\nup 0\ntick 75\nup 40\ntick 20\nstatus"),
                "main minemobparacaidas:parachute x1 damage 99", "[break] minemobparacaidas:parachute (Dev, MAINHAND)",
                "[sound] minemobparacaidas:parachute_retract", "main empty");
    }

    @Test
    void toggleRetractsForGoodUntilLandingAndDeploysAgain() throws Exception {
        // The first toggle in the air retracts and sets manually_retracted. The second toggle
        // deploys again and clears that flag.
        String out = play(HOLD + "up 40\ntick 8\n" + TOGGLE + "tick 4\nstatus\n" + TOGGLE + "tick 2\nstatus");
        assertInOrder(out, "[sound] minemobparacaidas:parachute_retract", "parachute_deployed=false parachute_manually_retracted=true",
                "[sound] minemobparacaidas:parachute_deploy", "parachute_deployed=true parachute_manually_retracted=false");
    }

    @Test
    void toggleOnTheGroundDoesNothing() throws Exception {
        // On the ground, the toggle must play no sound at all.
        assertLacks(play(HOLD + TOGGLE + "tick 2"), "[sound]");
    }
}
