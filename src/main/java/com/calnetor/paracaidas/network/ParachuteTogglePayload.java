package com.calnetor.paracaidas.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Payload para desplegar/recoger el paracaídas.
 *
 * El record se deserializa a través del StreamCodec.
 */
public record ParachuteTogglePayload() implements CustomPacketPayload {

    /** Identificador único del payload en el canal de red. */
    public static final Identifier ID = Identifier.fromNamespaceAndPath(
            "minemobparacaidas", "parachute_toggle");

    /**
     * type() returns this constant, which wraps ID, so the payload is matched to whatever is
     * registered under that id.
     */
    public static final Type<ParachuteTogglePayload> TYPE =
            new Type<>(ID);

    /**
     * StreamCodec vacío — el payload no lleva ningún dato.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteTogglePayload> CODEC =
            StreamCodec.unit(new ParachuteTogglePayload());

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
