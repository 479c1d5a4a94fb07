// Stand-in of the host for running this mod here.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** A packet's bytes: written when it is sent, read back on the other side. */
public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    public RegistryFriendlyByteBuf() {
        this.in = null;
    }

    public RegistryFriendlyByteBuf(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    public void writeBoolean(boolean value) { io(() -> { out.writeBoolean(value); return null; }); }
    public void writeInt(int value) { io(() -> { out.writeInt(value); return null; }); }
    public void writeFloat(float value) { io(() -> { out.writeFloat(value); return null; }); }
    public void writeUtf(String value) { io(() -> { out.writeUTF(value); return null; }); }
    public boolean readBoolean() { return io(in::readBoolean); }
    public int readInt() { return io(in::readInt); }
    public float readFloat() { return io(in::readFloat); }
    public String readUtf() { return io(in::readUTF); }

    private interface Io<T> {
        T run() throws IOException;
    }

    private static <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
