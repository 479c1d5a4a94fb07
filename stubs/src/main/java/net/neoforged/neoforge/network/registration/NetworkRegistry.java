// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** The registered payloads: each is encoded to bytes when sent and decoded for its handler on the other side. */
public final class NetworkRegistry {
    private static final Map<Identifier, Channel<?>> CHANNELS = new HashMap<>();

    private NetworkRegistry() { }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, PacketFlow flow,
                                                       StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        CHANNELS.put(type.id(), new Channel<>(flow, codec, handler));
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void setClientHandler(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        ((Channel<T>) CHANNELS.get(type.id())).handler = handler;
    }

    public static void send(PacketFlow flow, CustomPacketPayload payload) {
        Channel<?> channel = CHANNELS.get(payload.type().id());
        if (channel == null || channel.flow != flow) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to go " + flow);
        channel.send(payload);
    }

    private static final class Channel<T extends CustomPacketPayload> {
        private final PacketFlow flow;
        private final StreamCodec<? super RegistryFriendlyByteBuf, T> codec;
        private IPayloadHandler<T> handler;

        Channel(PacketFlow flow, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
            this.flow = flow;
            this.codec = codec;
            this.handler = handler;
        }

        @SuppressWarnings("unchecked")
        void send(CustomPacketPayload payload) {
            RegistryFriendlyByteBuf out = new RegistryFriendlyByteBuf();
            codec.encode(out, (T) payload);
            byte[] bytes = out.toByteArray();
            Connection.send(flow, () -> handler.handle(codec.decode(new RegistryFriendlyByteBuf(bytes)), new Context(flow)));
        }
    }

    private record Context(PacketFlow flow) implements IPayloadContext {
        @Override
        public void enqueueWork(Runnable work) {
            work.run();
        }

        @Override
        public Player player() {
            return flow.isServerbound() ? Minecraft.getInstance().getServerPlayer() : Minecraft.getInstance().player;
        }
    }
}
