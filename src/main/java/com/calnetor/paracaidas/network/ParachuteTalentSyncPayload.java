/*
 * Holds a snapshot of the talent tree: unspent points and the stamina, regen and drain bonuses,
 * sent on the minemobparacaidas:talent_sync channel. Its codec packs the four values into a
 * fixed-size message.
 */
package com.calnetor.paracaidas.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Estado actual de puntos y bonificaciones del árbol de talentos.
 */
public record ParachuteTalentSyncPayload(
        int talentPoints,
        int staminaBonus,
        int regenBonus,
        int drainBonus
) implements CustomPacketPayload {

    public static final Identifier ID = Identifier.fromNamespaceAndPath(
            "minemobparacaidas", "talent_sync");

    public static final Type<ParachuteTalentSyncPayload> TYPE =
            new Type<>(ID);

    /**
     * The four values are written as 4-byte ints in record order (points, stamina, regen, drain),
     * so every payload is 16 bytes. Both sides must use this same order, and changing a
     * component's position changes which value each field receives.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteTalentSyncPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, ParachuteTalentSyncPayload::talentPoints,
                    ByteBufCodecs.INT, ParachuteTalentSyncPayload::staminaBonus,
                    ByteBufCodecs.INT, ParachuteTalentSyncPayload::regenBonus,
                    ByteBufCodecs.INT, ParachuteTalentSyncPayload::drainBonus,
                    ParachuteTalentSyncPayload::new
            );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
