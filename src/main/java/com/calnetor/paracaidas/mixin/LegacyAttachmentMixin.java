/*
 * After a server player's saved data is read, looks for a compound under the old
 * "neoforge:attachments" key and copies any parachute values found there into the current
 * attachments. Talent points and the three bonuses are read as ints through one helper, and glide
 * distance as a float. Each value is applied only when present, so a missing entry leaves the
 * loaded data unchanged.
 */
package com.calnetor.paracaidas.mixin;

import com.calnetor.paracaidas.capability.ModAttachments;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.neoforge.attachment.AttachmentType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Recupera los datos del paracaidas guardados en el formato antiguo de attachments
 * ("neoforge:attachments") al cargar un jugador del servidor.
 */
@Mixin(ServerPlayer.class)
abstract class LegacyAttachmentMixin {

    /**
     * Running at TAIL means these values are written after the normal load, so when both formats
     * hold a value the legacy one wins.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void minemobparacaidas$readLegacyAttachments(ValueInput input, CallbackInfo ci) {
        Optional<CompoundTag> attachments = input.read("neoforge:attachments", CompoundTag.CODEC);
        // With no legacy compound there is nothing to copy.
        if (attachments.isEmpty()) return;

        CompoundTag legacy = attachments.get();
        minemobparacaidas$readLegacyInt(legacy, "parachute_talent_points", ModAttachments.PARACHUTE_TALENT_POINTS);
        minemobparacaidas$readLegacyInt(legacy, "parachute_stamina_bonus", ModAttachments.PARACHUTE_STAMINA_BONUS);
        minemobparacaidas$readLegacyInt(legacy, "parachute_regen_bonus", ModAttachments.PARACHUTE_REGEN_BONUS);
        minemobparacaidas$readLegacyInt(legacy, "parachute_drain_bonus", ModAttachments.PARACHUTE_DRAIN_BONUS);
        // La distancia de planeo se guardaba como float.
        legacy.getFloat("minemobparacaidas:parachute_glide_distance")
                .ifPresent(value -> ((ServerPlayer) (Object) this)
                        .setData(ModAttachments.PARACHUTE_GLIDE_DISTANCE, value));
    }

    @Unique
    private void minemobparacaidas$readLegacyInt(
            CompoundTag legacy,
            String id,
            Supplier<AttachmentType<Integer>> type) {
        // Keys carry the "minemobparacaidas:" prefix, so "parachute_regen_bonus" is looked up as
        // "minemobparacaidas:parachute_regen_bonus"; the cast through Object lets the mixin call
        // ServerPlayer methods on itself.
        legacy.getInt("minemobparacaidas:" + id)
                .ifPresent(value -> ((ServerPlayer) (Object) this).setData(type, value));
    }
}
