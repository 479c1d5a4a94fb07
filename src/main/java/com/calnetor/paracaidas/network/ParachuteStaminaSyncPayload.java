/*
 * Carries one float stamina value from the server to the client HUD. CODEC writes it as a single
 * float and rebuilds the record with its constructor. type() returns TYPE so the registrar can
 * match it to its handler.
 */
package com.calnetor.paracaidas.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

public record ParachuteStaminaSyncPayload(float stamina) implements CustomPacketPayload {

    /**
     * The path must match on client and server for the payload to be recognised.
     */
    public static final Identifier ID =
            Identifier.fromNamespaceAndPath("minemobparacaidas", "stamina_sync");

    public static final Type<ParachuteStaminaSyncPayload> TYPE = new Type<>(ID);

    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteStaminaSyncPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.FLOAT, ParachuteStaminaSyncPayload::stamina,
                    ParachuteStaminaSyncPayload::new
            );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
