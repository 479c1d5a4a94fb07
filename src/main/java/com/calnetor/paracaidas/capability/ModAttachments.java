package com.calnetor.paracaidas.capability;

import com.calnetor.paracaidas.MineParacaidas;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

// Nuestros tipos de Attachment. El `copyOnDeath` es MUY importante.
// Asegura que si un jugador muere, su progreso (talentos, distancia planeada) no se pierda.
public class ModAttachments {
    /**
     * Types built without serialize() are never saved, so deployed, manual-retract and stamina
     * fall back to false, false and 100.0 after a reload or respawn. Only the serialized ones are
     * stored, and copyOnDeath carries them across death. Values are read with getData on the
     * player.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MineParacaidas.MODID);

    // Estado: ¿Está el paracaídas abierto?
    public static final Supplier<AttachmentType<Boolean>> PARACHUTE_DEPLOYED = ATTACHMENTS.register("parachute_deployed", () -> AttachmentType.builder(() -> false).build()); // No persistente (solo interno)

    // Flag: ¿El jugador lo cerró manualmente?
    public static final Supplier<AttachmentType<Boolean>> PARACHUTE_MANUALLY_RETRACTED = ATTACHMENTS.register("parachute_manually_retracted", () -> AttachmentType.builder(() -> false).build());

    // Estado: Puntos de estamina actuales
    public static final Supplier<AttachmentType<Float>> PARACHUTE_STAMINA = ATTACHMENTS.register("parachute_stamina", () -> AttachmentType.builder(() -> 100.0f).build()); // No persistente

    // Progreso: Puntos de talento acumulados
    public static final Supplier<AttachmentType<Integer>> PARACHUTE_TALENT_POINTS = ATTACHMENTS.register("parachute_talent_points", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    // Talentos: Niveles de cada mejora
    public static final Supplier<AttachmentType<Integer>> PARACHUTE_STAMINA_BONUS = ATTACHMENTS.register("parachute_stamina_bonus", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());
    /**
     * Regen talent level, starting at 0. It is saved as an int and kept across death, like the
     * other talent levels.
     */
    public static final Supplier<AttachmentType<Integer>> PARACHUTE_REGEN_BONUS = ATTACHMENTS.register("parachute_regen_bonus", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());
    /**
     * Drain talent level, with the same default and persistence as the other talents.
     */
    public static final Supplier<AttachmentType<Integer>> PARACHUTE_DRAIN_BONUS = ATTACHMENTS.register("parachute_drain_bonus", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    // Progreso de Advancement: Distancia planeada actual
    public static final Supplier<AttachmentType<Float>> PARACHUTE_GLIDE_DISTANCE = ATTACHMENTS.register("parachute_glide_distance", () -> AttachmentType.builder(() -> 0.0f).serialize(Codec.FLOAT).copyOnDeath().build());

}
