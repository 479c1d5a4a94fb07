package com.calnetor.paracaidas.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Gameplay settings for the parachute. */
public final class ParachuteConfig {
    /**
     * One builder collects every setting below, so each define call registers its entry here in
     * the order the static fields are initialized.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue STAMINA_ENABLED = BUILDER
            .comment("Whether parachute stamina is enabled. Set to false for infinite flight (admin-only).")
            .define("staminaEnabled", true);

    public static final ModConfigSpec.BooleanValue FALL_DAMAGE_REDUCTION_ENABLED = BUILDER
            .comment("Whether holding the parachute reduces fall damage. Default: false (normal damage).")
            .define("fallDamageReductionEnabled", false);

    /**
     * The spec enforces the 0 to 100 range, so values outside it in the config file are not
     * accepted as they stand.
     */
    public static final ModConfigSpec.DoubleValue FALL_DAMAGE_REDUCTION_PERCENT = BUILDER
            .comment("Percentage of normal fall damage taken when reduction is enabled (0-100). Default: 15%.")
            .defineInRange("fallDamageReductionPercent", 15.0D, 0.0D, 100.0D);

    public static final ModConfigSpec.IntValue INITIAL_TALENT_POINTS = BUILDER
            .comment("Talent points granted to a player the first time they join the world. Set to 0 to disable.")
            .defineInRange("initialTalentPoints", 5, 0, 1000);

    /**
     * Built after all the defines so that the spec holds every entry; a setting defined after this
     * line would be left out.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Private, so the class is used only through its static fields.
     */
    private ParachuteConfig() { }
}
