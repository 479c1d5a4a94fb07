/*
 * Carries one talent change across the network as an attribute plus an integer amount, under the
 * minemobparacaidas:talent_action id. The codec writes the attribute as text and the amount as an
 * int, and rebuilds the record from both.
 */
package com.calnetor.paracaidas.network;

import java.util.Locale;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public record ParachuteTalentActionPayload(Attribute attribute, int delta) implements CustomPacketPayload {

    public static final Identifier ID = Identifier.fromNamespaceAndPath(
            "minemobparacaidas", "talent_action");

    public static final Type<ParachuteTalentActionPayload> TYPE =
            new Type<>(ID);

    /**
     * Fields are written attribute first, then delta, and read back in that order into the record
     * constructor; reordering either side shifts the bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParachuteTalentActionPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8.map(s -> Attribute.valueOf(s.toUpperCase(Locale.ROOT)),
                            a -> a.getSerializedName()),
                    ParachuteTalentActionPayload::attribute,
                    ByteBufCodecs.INT,
                    ParachuteTalentActionPayload::delta,
                    ParachuteTalentActionPayload::new
            );

    @NotNull
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Each constant's Java name must equal its serialized name in upper case, or the codec above
     * cannot read back what it wrote.
     */
    public enum Attribute implements StringRepresentable {
        STAMINA("stamina"),
        REGEN("regen"),
        DRAIN("drain"),
        RESET("reset");

        private final String name;

        Attribute(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }
}
