/*
 * Checks the /parachute give and points commands end to end: their confirmation lines, the item
 * and points reaching the player and the client, a drop when no slot is free, and refusals for a
 * zero amount, an unknown player and a low permission level.
 */
package com.calnetor.paracaidas.command;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.assertLacks;
import static com.calnetor.paracaidas.Game.play;

import org.junit.jupiter.api.Test;

class ParachuteCommandTest {
    @Test
    void giveAndPointsReachThePlayer() throws Exception {
        // The 5 starting points plus 3 report a total of 8.
        assertInOrder(play("/parachute give Dev\n/parachute points add Dev 3\ntick\nstatus"), "[command] Paracaídas entregado a Dev",
                "[command] Otorgados 3 puntos de talento a Dev (total: 8)", "main minemobparacaidas:parachute x1",
                "[status] client", "parachute_talent_points=8");
    }

    @Test
    void aFullInventoryDropsTheParachute() throws Exception {
        StringBuilder console = new StringBuilder();
        // Fills all 36 main inventory slots with full stone stacks, so the parachute has nowhere
        // to go.
        for (int slot = 0; slot < 36; slot++) console.append("item ").append(slot).append(" minecraft:stone 64\n");
        assertInOrder(play(console + "/parachute give Dev"), "[drop] minemobparacaidas:parachute x1", "[command] Paracaídas entregado a Dev");
    }

    @Test
    void wrongUseIsRefused() throws Exception {
        String out = play("/parachute points add Dev 0\n/parachute give Nobody\nperm 1\n/parachute give Dev\nstatus");
        assertInOrder(out, "[error] Integer must not be less than 1, found 0", "[error] No player was found",
                "[error] Unknown or incomplete command: parachute give Dev", "parachute_talent_points=5");
        // None of the refused commands may print a confirmation line.
        assertLacks(out, "[command]");
    }
}
