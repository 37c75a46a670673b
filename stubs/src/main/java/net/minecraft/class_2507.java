// Stand-in for Minecraft's nbt/NbtIo: reads and writes compounds in the gzip-compressed binary NBT format.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
        try (InputStream in = Files.newInputStream(path)) {
            return method_10629(in, tracker);
        }
    }

    public static class_2487 method_10629(InputStream stream, class_2505 tracker) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
        return method_10625(in, tracker);
    }

    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        try (OutputStream out = Files.newOutputStream(path)) {
            method_10634(nbt, out);
        }
    }

    public static void method_10634(class_2487 nbt, OutputStream stream) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
        method_10628(nbt, out);
        out.flush();
        out.close();
    }

    // Writes the root compound with its type byte and an empty name, as the game does.
    public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
        out.writeByte(class_2520.COMPOUND_TYPE);
        out.writeUTF("");
        nbt.method_10713(out);
    }

    public static class_2487 method_10625(DataInput in, class_2505 tracker) throws IOException {
        byte type = in.readByte();
        if (type != class_2520.COMPOUND_TYPE) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        return (class_2487) readPayload(type, in, tracker);
    }

    // Reads one element's payload of the given type.
    public static class_2520 readPayload(byte type, DataInput in, class_2505 tracker) throws IOException {
        switch (type) {
            case class_2520.END_TYPE: return class_2491.field_21033;
            case class_2520.BYTE_TYPE: tracker.method_53899(9); return class_2481.method_23233(in.readByte());
            case class_2520.SHORT_TYPE: tracker.method_53899(10); return class_2516.method_23254(in.readShort());
            case class_2520.INT_TYPE: tracker.method_53899(12); return class_2497.method_23247(in.readInt());
            case class_2520.LONG_TYPE: tracker.method_53899(16); return class_2503.method_23251(in.readLong());
            case class_2520.FLOAT_TYPE: tracker.method_53899(12); return class_2494.method_23244(in.readFloat());
            case class_2520.DOUBLE_TYPE: tracker.method_53899(16); return class_2489.method_23241(in.readDouble());
            case class_2520.BYTE_ARRAY_TYPE: {
                int n = in.readInt();
                tracker.method_53899(24L + n);
                byte[] a = new byte[n];
                in.readFully(a);
                return new class_2479(a);
            }
            case class_2520.STRING_TYPE: {
                String s = in.readUTF();
                tracker.method_53899(36L + 2L * s.length());
                return class_2519.method_23256(s);
            }
            case class_2520.LIST_TYPE: {
                tracker.method_47986();
                // The game rejects a list whose element type is 0 while its length is above zero;
                // this stub accepts it and reads that many end elements.
                byte elementType = in.readByte();
                int n = in.readInt();
                tracker.method_53899(37L + 4L * n);
                List<class_2520> list = new ArrayList<>(Math.min(n, 512));
                for (int i = 0; i < n; i++) list.add(readPayload(elementType, in, tracker));
                tracker.method_47987();
                return new class_2499(list, n == 0 ? class_2520.END_TYPE : elementType);
            }
            case class_2520.COMPOUND_TYPE: {
                tracker.method_47986();
                tracker.method_53899(48);
                class_2487 compound = new class_2487();
                byte t;
                while ((t = in.readByte()) != class_2520.END_TYPE) {
                    String key = in.readUTF();
                    tracker.method_53899(28L + 2L * key.length());
                    compound.method_10566(key, readPayload(t, in, tracker));
                }
                tracker.method_47987();
                return compound;
            }
            case class_2520.INT_ARRAY_TYPE: {
                int n = in.readInt();
                tracker.method_53899(24L + 4L * n);
                int[] a = new int[n];
                for (int i = 0; i < n; i++) a[i] = in.readInt();
                return new class_2495(a);
            }
            case class_2520.LONG_ARRAY_TYPE: {
                int n = in.readInt();
                tracker.method_53899(24L + 8L * n);
                long[] a = new long[n];
                for (int i = 0; i < n; i++) a[i] = in.readLong();
                return new class_2501(a);
            }
            default:
                throw new IOException("Invalid NBT tag type " + type);
        }
    }
}
