// Stand-in for Minecraft's network/PacketByteBuf: a Netty heap buffer with the game's var-int, string and NBT helpers.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    // A new buffer holding a copy of the source's readable bytes (the source is not changed).
    public class_2540(ByteBuf source) {
        // Copies the readable bytes into a new heap buffer; the game's constructor wraps the given
        // buffer instead, so its reads and writes reach that buffer.
        this();
        this.writeBytes(source, source.readerIndex(), source.readableBytes());
    }

    // ---- static helpers usable on any Netty buffer ----

    public static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new IllegalStateException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    public static void writeVarLong(ByteBuf buf, long value) {
        while ((value & ~0x7FL) != 0L) {
            buf.writeByte((int) (value & 0x7FL) | 0x80);
            value >>>= 7;
        }
        buf.writeByte((int) value);
    }

    public static long readVarLong(ByteBuf buf) {
        long value = 0L;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
            if (shift > 70) throw new IllegalStateException("VarLong too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    public static void writeString(ByteBuf buf, String s, int maxLength) {
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * Bad lengths throw IllegalStateException in this stub; the game throws Netty's
     * DecoderException here and EncoderException in writeString.
     */
    public static String readString(ByteBuf buf, int maxLength) {
        int length = readVarInt(buf);
        int maxBytes = maxLength * 3;
        if (length > maxBytes || length < 0) {
            throw new IllegalStateException("The received encoded string buffer length is not allowed (" + length + ", max " + maxBytes + ")");
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        }
        return s;
    }

    // An NBT compound in the binary format (type byte, payload), or a single 0 byte for null.
    public static void writeNbt(ByteBuf buf, class_2487 nbt) {
        if (nbt == null) {
            buf.writeByte(class_2520.END_TYPE);
            return;
        }
        try {
            ByteBufOutputStream out = new ByteBufOutputStream(buf);
            out.writeByte(class_2520.COMPOUND_TYPE);
            nbt.method_10713(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class_2487 readNbt(ByteBuf buf) {
        try {
            ByteBufInputStream in = new ByteBufInputStream(buf);
            byte type = in.readByte();
            if (type == class_2520.END_TYPE) return null;
            if (type != class_2520.COMPOUND_TYPE) throw new IOException("Expected a compound tag, got type " + type);
            return (class_2487) class_2507.readPayload(type, in, new class_2505(2097152L, 512));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- instance forms ----

    public class_2540 method_10804(int value) {
        writeVarInt(this, value);
        return this;
    }

    public int method_10816() { return readVarInt(this); }

    public class_2540 method_10791(long value) {
        writeVarLong(this, value);
        return this;
    }

    public long method_10792() { return readVarLong(this); }

    public class_2540 method_52940(double value) {
        this.writeDouble(value);
        return this;
    }

    public class_2540 method_52997(int value) {
        this.writeInt(value);
        return this;
    }

    public class_2540 method_10814(String s) {
        writeString(this, s, 32767);
        return this;
    }

    public String method_19772() { return readString(this, 32767); }

    public class_2540 method_10812(class_2960 id) {
        return this.method_10814(id.toString());
    }

    public class_2960 method_10810() { return class_2960.method_60654(this.method_19772()); }

}
