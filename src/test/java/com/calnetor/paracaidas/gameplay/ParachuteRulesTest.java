/*
 * Checks the game rules directly, without running a session. It covers the per-point formulas for
 * maximum stamina, regen and drain, the control policy's decision for the manual toggle, and the
 * gate on automatic deploy.
 */
package com.calnetor.paracaidas.gameplay;

import static com.calnetor.paracaidas.gameplay.ParachuteControlPolicy.ToggleAction.DEPLOY;
import static com.calnetor.paracaidas.gameplay.ParachuteControlPolicy.ToggleAction.IGNORE;
import static com.calnetor.paracaidas.gameplay.ParachuteControlPolicy.ToggleAction.RETRACT;
import static com.calnetor.paracaidas.gameplay.ParachuteControlPolicy.decideManualToggle;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParachuteRulesTest {
    @Test
    void maxStaminaGrowsTenAPointUpToItsCap() {
        // 100 plus 10 per point: 3 points give 130, and the cap of 200 is reached at 10 points.
        assertEquals(130f, ParachuteAttributes.effectiveMaxStamina(3));
        assertEquals(200f, ParachuteAttributes.effectiveMaxStamina(10));
        assertEquals(200f, ParachuteAttributes.effectiveMaxStamina(15));
    }

    @Test
    void regenHasNoCap() {
        // A base of 1.0 plus 0.2 per point: 5 points give 2.0 and 100 points give 21.0.
        assertEquals(2.0f, ParachuteAttributes.effectiveRegen(5), 1e-6f);
        assertEquals(21.0f, ParachuteAttributes.effectiveRegen(100), 1e-4f);
    }

    @Test
    void drainFallsToItsMinimumAndStaysThere() {
        // Falls by 0.1 per point: 4 points give 0.8, and the floor of 0.2 is reached at 10 points.
        assertEquals(0.8f, ParachuteAttributes.effectiveDrain(4), 1e-6f);
        assertEquals(0.2f, ParachuteAttributes.effectiveDrain(10), 1e-6f);
        assertEquals(0.2f, ParachuteAttributes.effectiveDrain(50), 1e-6f);
    }

    @Test
    void toggleDoesNothingOnTheGroundEvenDeployed() {
        assertEquals(IGNORE, decideManualToggle(true, true, true, 50f));
    }

    @Test
    void toggleRetractsInTheAirAndDeploysOnlyHoldingWithStamina() {
        // In the air, a deployed parachute retracts even with stamina 0 and the parachute not
        // held. Deploying needs the parachute held and stamina above zero, where 0.1 is enough.
        assertEquals(RETRACT, decideManualToggle(false, true, false, 0f));
        assertEquals(DEPLOY, decideManualToggle(false, false, true, 0.1f));
        assertEquals(IGNORE, decideManualToggle(false, false, true, 0f));
        assertEquals(IGNORE, decideManualToggle(false, false, false, 50f));
    }

    @Test
    void onlyAManualRetractBlocksAutoDeploy() {
        // Auto-deploy is refused only after a manual retract.
        assertTrue(ParachuteControlPolicy.canAutoDeploy(false));
        assertFalse(ParachuteControlPolicy.canAutoDeploy(true));
    }
}
