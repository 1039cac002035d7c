// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.network;

import java.util.Arrays;

/** A growing byte buffer read from the start. */
public class RegistryFriendlyByteBuf {
    private byte[] bytes = new byte[0];
    private int readerIndex;

    /** Seven bits a byte, low bits first, the high bit set on every byte but the last. */
    public RegistryFriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = bytes[readerIndex++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }

    private void writeByte(int value) {
        bytes = Arrays.copyOf(bytes, bytes.length + 1);
        bytes[bytes.length - 1] = (byte) value;
    }
}
