package com.calnetor.paracaidas.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Carries the deployed flag of the entity with this id to the player and to players tracking them.
 */
public record ParachuteStateSyncPayload(int entityId, boolean deployed) implements CustomPacketPayload {

    public static final Identifier ID =
            Identifier.fromNamespaceAndPath("minemobparacaidas", "parachute_state_sync");

    public static final Type<ParachuteStateSyncPayload> TYPE = new Type<>(ID);

    /**
     * The entity id and the flag go on the wire. The ID path must be the same on client and server
     * for the payload to be matched.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteStateSyncPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, ParachuteStateSyncPayload::entityId,
                    ByteBufCodecs.BOOL, ParachuteStateSyncPayload::deployed,
                    ParachuteStateSyncPayload::new
            );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
