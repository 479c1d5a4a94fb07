/*
 * Rolls a dungeon chest table 300 times and a zombie table 50 times. It allows 5 to 80 parachutes
 * from the chests, around the 30 expected at chance 0.1, and none from zombies.
 */
package com.calnetor.paracaidas.loot;

import static com.calnetor.paracaidas.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParachuteLootModifierTest {
    @Test
    void chestsSometimesHoldAParachuteAndOtherTablesNever() throws Exception {
        String out = play("loot minecraft:chests/simple_dungeon\n".repeat(300) + "loot minecraft:entities/zombie\n".repeat(50));
        // Split with a limit of -1 counts a match even at the very end of the output.
        int chests = out.split("simple_dungeon: \\[minemobparacaidas:parachute x1 damage 0]", -1).length - 1;
        assertTrue(chests >= 5 && chests <= 80, "parachutes in 300 chests at a chance of 0.1: " + chests);
        assertEquals(50, out.split("zombie: nothing", -1).length - 1);
    }
}
