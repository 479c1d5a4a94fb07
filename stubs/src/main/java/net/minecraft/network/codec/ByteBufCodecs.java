// Stand-in of the host for running this mod here.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

/**
 * Minecraft types these over ByteBuf; here they need a RegistryFriendlyByteBuf.
 */
public interface ByteBufCodecs {
    StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = StreamCodec.of(RegistryFriendlyByteBuf::writeBoolean, RegistryFriendlyByteBuf::readBoolean);
    StreamCodec<RegistryFriendlyByteBuf, Integer> INT = StreamCodec.of(RegistryFriendlyByteBuf::writeInt, RegistryFriendlyByteBuf::readInt);
    StreamCodec<RegistryFriendlyByteBuf, Float> FLOAT = StreamCodec.of(RegistryFriendlyByteBuf::writeFloat, RegistryFriendlyByteBuf::readFloat);
    StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(RegistryFriendlyByteBuf::writeUtf, RegistryFriendlyByteBuf::readUtf);
}
