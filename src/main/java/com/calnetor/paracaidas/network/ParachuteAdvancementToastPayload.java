/*
 * Defines the custom payload that carries one advancement path as a string. Its type is keyed by a
 * fixed identifier in the minemobparacaidas namespace. The stream codec writes that string as
 * UTF-8 and rebuilds the record from it when read.
 */
package com.calnetor.paracaidas.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the client that the player completed one of the mod's advancements, by its path under the mod
 * id.
 */
public record ParachuteAdvancementToastPayload(String advancementId) implements CustomPacketPayload {

    /**
     * The namespace is written as a literal here, unlike DeployGliderTrigger, which builds its id
     * from MineParacaidas.MODID.
     */
    public static final Identifier ID = Identifier.fromNamespaceAndPath("minemobparacaidas", "advancement_toast");

    public static final Type<ParachuteAdvancementToastPayload> TYPE = new Type<>(ID);

    /**
     * PayloadCodecTest round-trips "glide_100" through this codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteAdvancementToastPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, ParachuteAdvancementToastPayload::advancementId,
                    ParachuteAdvancementToastPayload::new
            );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returns the shared static TYPE, so every instance reports the same payload type.
        return TYPE;
    }
}
