package com.calnetor.paracaidas.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * ModSounds
 *
 * Registro central de todos los sonidos personalizados del mod.
 *
 * Identificadores de los sonidos:
 *     "parachute_deploy"
 *     "parachute_retract"
 *     "parachute_wind"
 *     Nota: Estos IDs deben coincidir con los definidos en sounds.json
 */
public class ModSounds {
    /**
     * The namespace here must match the one in each Identifier below, or the registry name and the
     * sound event ID would differ. Entries are only created when registration runs, so the
     * suppliers cannot be read before then.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "minemobparacaidas");

    // Sonido al desplegar el paracaídas
    public static final Supplier<SoundEvent> PARACHUTE_DEPLOY = SOUNDS.register(
            "parachute_deploy",
            () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath("minemobparacaidas", "parachute_deploy")
            )
    );

    // Sonido al guardar el paracaídas
    public static final Supplier<SoundEvent> PARACHUTE_RETRACT = SOUNDS.register(
            "parachute_retract",
            () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath("minemobparacaidas", "parachute_retract")
            )
    );

    // Sonido de viento del paracaídas
    public static final Supplier<SoundEvent> PARACHUTE_WIND = SOUNDS.register(
            "parachute_wind",
            () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath("minemobparacaidas", "parachute_wind")
            )
    );

    /**
     * Call this once while the mod is being set up, so the sounds are in the registry before
     * anything calls get().
     */
    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
