// Stand-in of the host for running this mod here.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A packet's bytes: written when it is sent, read back on the other side. */
public class RegistryFriendlyByteBuf {
    private final ByteBuffer buffer;

    public RegistryFriendlyByteBuf() {
        // The size is fixed at 32768 bytes, so writing past it throws, whereas the game's
        // Netty-backed buffer grows as it is written.
        this.buffer = ByteBuffer.allocate(32768);
    }

    public RegistryFriendlyByteBuf(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    public byte[] toByteArray() { return Arrays.copyOf(buffer.array(), buffer.position()); }

    public void writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); }
    public void writeInt(int value) { buffer.putInt(value); }
    public void writeFloat(float value) { buffer.putFloat(value); }
    public boolean readBoolean() { return buffer.get() != 0; }
    public int readInt() { return buffer.getInt(); }
    public float readFloat() { return buffer.getFloat(); }

    public void writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length).put(bytes);
    }

    public String readUtf() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
