/*
 * Defines an empty request for the current talent state on the minemobparacaidas:talent_request
 * channel. Having no fields, it costs no bytes on the wire.
 */
package com.calnetor.paracaidas.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Solicitud del estado actual de talentos.
 */
public record ParachuteTalentRequestPayload() implements CustomPacketPayload {

    public static final Identifier ID = Identifier.fromNamespaceAndPath(
            "minemobparacaidas", "talent_request");

    public static final Type<ParachuteTalentRequestPayload> TYPE =
            new Type<>(ID);

    /**
     * The unit codec writes nothing and decodes to this same instance; every instance of a
     * componentless record equals it, which the encoder checks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteTalentRequestPayload> CODEC =
            StreamCodec.unit(new ParachuteTalentRequestPayload());

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
