/* Stand-in for the game's packet byte buffer (class_9129): bytes written and read back in order, with var-ints. */
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int read;

    public void writeVarInt(int v) {
        while ((v & ~0x7F) != 0) {
            out.write((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write(v);
    }

    public int readVarInt() {
        // The first read freezes the bytes, so later writes can't be read, unlike the game's
        // buffer.
        if (in == null) in = out.toByteArray();
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (read >= in.length || shift > 28) throw new IllegalStateException("Bad var-int");
            byte b = in[read++];
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    public int readableBytes() {
        return in == null ? out.size() : in.length - read;
    }
}
