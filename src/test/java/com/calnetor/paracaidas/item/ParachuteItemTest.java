/*
 * Checks the item side through console sessions. It covers the startup message and the creative
 * tab's icon and contents in order, the tooltip lines at damage 99 and 100, and repair at the
 * anvil and the grindstone.
 */
package com.calnetor.paracaidas.item;

import static com.calnetor.paracaidas.Game.assertInOrder;
import static com.calnetor.paracaidas.Game.play;

import org.junit.jupiter.api.Test;

class ParachuteItemTest {
    @Test
    void startRegistersTheModAndItsTab() throws Exception {
        assertInOrder(play("tab"), "MineParacaidas inicializado correctamente.",
                "[tab] minemobparacaidas:tab \"Mine Paracaídas\" icon minemobparacaidas:parachute: minemobparacaidas:parachute, "
                        + "minemobparacaidas:reinforced_textile_fiber, minemobparacaidas:ripstop_fabric, minemobparacaidas:descent_harness");
    }

    @Test
    void tooltipShowsTheBrokenLineOnlyAtFullDamage() throws Exception {
        // At 99 of 100 damage the tooltip ends after the usage line; only at 100 does the red
        // broken line follow it.
        assertInOrder(play("item 0 minemobparacaidas:parachute 1 99\ntooltip\nitem 0 minemobparacaidas:parachute 1 100\ntooltip"),
                "[tooltip] Paracaídas (uncommon, stacks to 1, durability 1/100)", "[tooltip] Paracaídas de planeo [gray]",
                "[tooltip] Llévalo en la mano al caer para abrirlo. [gray]\n> item",
                "[tooltip] Llévalo en la mano al caer para abrirlo. [gray]\n[tooltip] Roto: repáralo con cuero en un yunque. [red]");
    }

    @Test
    void leatherRepairsAtTheAnvilAndTheGrindstoneRefuses() throws Exception {
        // Stone is refused. Each leather restores a quarter of the 100 durability, so damage 60
        // needs 3 of the 5 (60 → 35 → 10 → 0), leaving 2. The grindstone refuses two damaged
        // parachutes.
        assertInOrder(play("""
                item 0 minemobparacaidas:parachute 1 60
                item offhand minecraft:stone
                anvil
                item offhand minecraft:leather 5
                anvil
                item 0 minemobparacaidas:parachute 1 60
                item offhand minemobparacaidas:parachute 1 60
                grindstone
                """),
                "[anvil] minecraft:stone x1 cannot repair minemobparacaidas:parachute x1 damage 60",
                "[anvil] repaired minemobparacaidas:parachute x1 damage 0, 2 minecraft:leather left",
                "[grindstone] cannot repair minemobparacaidas:parachute x1 damage 60");
    }
}
