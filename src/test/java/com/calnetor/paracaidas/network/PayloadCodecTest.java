/*
 * Checks the stream codecs of the payloads. Seven payloads must each survive encode then decode as
 * an equal record. The talent sync layout is pinned byte for byte. The talent action must write
 * its attribute as a lowercase name and refuse a name it does not know.
 */
package com.calnetor.paracaidas.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

import org.junit.jupiter.api.Test;

class PayloadCodecTest {
    /**
     * Decodes from a new buffer made from the written bytes, so reading starts at the first byte
     * whatever position the writer reached.
     */
    private static <T> T roundTrip(StreamCodec<RegistryFriendlyByteBuf, T> codec, T payload) {
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
        codec.encode(out, payload);
        return codec.decode(new RegistryFriendlyByteBuf(out.toByteArray()));
    }

    @Test
    void everyPayloadSurvivesItsCodec() {
        assertEquals(new ParachuteStaminaSyncPayload(37.25f), roundTrip(ParachuteStaminaSyncPayload.CODEC, new ParachuteStaminaSyncPayload(37.25f)));
        assertEquals(new ParachuteStateSyncPayload(7, true), roundTrip(ParachuteStateSyncPayload.CODEC, new ParachuteStateSyncPayload(7, true)));
        assertEquals(new ParachuteTalentSyncPayload(4, 3, 2, 1), roundTrip(ParachuteTalentSyncPayload.CODEC, new ParachuteTalentSyncPayload(4, 3, 2, 1)));
        // The amount -1 checks that a negative value survives the codec.
        assertEquals(new ParachuteTalentActionPayload(ParachuteTalentActionPayload.Attribute.DRAIN, -1),
                roundTrip(ParachuteTalentActionPayload.CODEC, new ParachuteTalentActionPayload(ParachuteTalentActionPayload.Attribute.DRAIN, -1)));
        // The field-less payloads compare equal whenever both are instances of the same record, so
        // these calls only check that encode and decode succeed.
        assertEquals(new ParachuteTalentRequestPayload(), roundTrip(ParachuteTalentRequestPayload.CODEC, new ParachuteTalentRequestPayload()));
        assertEquals(new ParachuteTogglePayload(), roundTrip(ParachuteTogglePayload.CODEC, new ParachuteTogglePayload()));
        assertEquals(new ParachuteAdvancementToastPayload("glide_100"),
                roundTrip(ParachuteAdvancementToastPayload.CODEC, new ParachuteAdvancementToastPayload("glide_100")));
    }

    @Test
    void talentSyncIsFourIntsInOrder() {
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
        ParachuteTalentSyncPayload.CODEC.encode(out, new ParachuteTalentSyncPayload(1, 2, 3, 4));
        // 16 bytes, four for each field in the order 1, 2, 3, 4; changing the width or the order
        // of any field breaks this.
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 3, 0, 0, 0, 4}, out.toByteArray());
    }

    @Test
    void attributeGoesAsItsLowerCaseNameAndAnUnknownNameIsRefused() {
        RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
        ParachuteTalentActionPayload.CODEC.encode(out, new ParachuteTalentActionPayload(ParachuteTalentActionPayload.Attribute.REGEN, 2));
        RegistryFriendlyByteBuf in = new RegistryFriendlyByteBuf(out.toByteArray());
        // Reading the first field back as a UTF-8 string shows the attribute travels as its name
        // rather than as an ordinal.
        assertEquals("regen", ByteBufCodecs.STRING_UTF8.decode(in));

        RegistryFriendlyByteBuf unknown = new RegistryFriendlyByteBuf();
        ByteBufCodecs.STRING_UTF8.encode(unknown, "speed");
        ByteBufCodecs.INT.encode(unknown, 1);
        // A buffer built by hand with the unknown name "speed" and an int must fail decoding with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ParachuteTalentActionPayload.CODEC.decode(new RegistryFriendlyByteBuf(unknown.toByteArray())));
    }
}
