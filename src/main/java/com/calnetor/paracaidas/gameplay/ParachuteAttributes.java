package com.calnetor.paracaidas.gameplay;

/**
 * Valores de resistencia del paracaidas y su escalado con los puntos de mejora.
 *
 * Formulas:
 *   - maxStamina = min(base + bonus * STAMINA_PER_POINT, cap)
 *   - regen      = base + bonus * REGEN_PER_POINT
 *   - drain      = max(base - bonus * DRAIN_REDUCTION_PER_POINT, MIN_DRAIN)
 */
public final class ParachuteAttributes {

    public static final float BASE_MAX_STAMINA = 100.0f;

    /** Regeneracion base de resistencia por tick. */
    public static final float BASE_REGEN_PER_TICK = 1.0f;

    /** Drenaje base de resistencia por tick, sin mejoras. */
    public static final float BASE_DRAIN_PER_TICK = 1.2f;

    /** Resistencia maxima por punto de mejora. */
    public static final float STAMINA_PER_POINT = 10.0f;

    /** Regeneracion extra por punto de mejora. */
    public static final float REGEN_PER_POINT = 0.20f;

    /** Reduccion de cansancio por punto de mejora. */
    public static final float DRAIN_REDUCTION_PER_POINT = 0.10f;

    /** Cansancio minimo, para que planear siempre cueste algo. */
    public static final float MIN_DRAIN = 0.2f;

    /** Resistencia maxima absoluta. */
    public static final float MAX_STAMINA_CAP = 200.0f;

    private ParachuteAttributes() {}

    /**
     * The cap is reached at 10 points: 100 + 10 * 10 = 200. With 3 points the result is 130.
     * Negative bonuses are not clamped.
     */
    public static float effectiveMaxStamina(int staminaBonus) {
        return Math.min(BASE_MAX_STAMINA + staminaBonus * STAMINA_PER_POINT, MAX_STAMINA_CAP);
    }

    /**
     * There is no upper limit. With 5 points the regen is 1.0 + 5 * 0.20 = 2.0 per tick.
     */
    public static float effectiveRegen(int regenBonus) {
        return BASE_REGEN_PER_TICK + regenBonus * REGEN_PER_POINT;
    }

    /**
     * With 4 points the drain is 1.2 - 4 * 0.10 = 0.8. From about 10 points on, MIN_DRAIN applies
     * for any higher bonus.
     */
    public static float effectiveDrain(int drainBonus) {
        return Math.max(BASE_DRAIN_PER_TICK - drainBonus * DRAIN_REDUCTION_PER_POINT, MIN_DRAIN);
    }
}
