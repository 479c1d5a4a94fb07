package com.calnetor.paracaidas.gameplay;

/**
 * Reglas puras de control y despliegue automatico del paracaidas.
 */
public final class ParachuteControlPolicy {

    private ParachuteControlPolicy() {}

    /** Accion que debe cumplir el toggle manual. */
    public enum ToggleAction {
        IGNORE,
        RETRACT,
        DEPLOY
    }

    /**
     * Decide que hace el toggle manual segun la situacion del jugador.
     *
     * <p>En el suelo no se hace nada. Con el paracaidas desplegado siempre se
     * repliega. Plegado, solo se despliega si se lleva el paracaidas y queda
     * resistencia positiva.
     */
    public static ToggleAction decideManualToggle(
            boolean onGround,
            boolean deployed,
            boolean holdingParachute,
            float stamina) {
        // This is checked first, so on the ground the toggle does not retract even a deployed
        // parachute.
        if (onGround) {
            return ToggleAction.IGNORE;
        }
        if (deployed) {
            return ToggleAction.RETRACT;
        }
        // Stamina must be strictly positive, so with stamina at exactly zero the toggle does
        // nothing.
        return holdingParachute && stamina > 0.0f
                ? ToggleAction.DEPLOY
                : ToggleAction.IGNORE;
    }

    /**
     * El auto-despliegue solo se bloquea si el usuario replego el paracaidas a mano.
     */
    public static boolean canAutoDeploy(boolean manuallyRetracted) {
        // Only the manual-retract flag counts here; ground, stamina and the held item are not
        // checked.
        return !manuallyRetracted;
    }
}
