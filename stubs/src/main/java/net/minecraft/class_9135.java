// Stand-in for Minecraft's network/codec/PacketCodecs: the basic packet codecs over any Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.IntFunction;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(class_2540::writeVarInt, class_2540::readVarInt);
    class_9139<ByteBuf, Long> field_48551 = class_9139.method_56437(class_2540::writeVarLong, class_2540::readVarLong);
    class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    class_9139<ByteBuf, Double> field_48553 = class_9139.method_56437(ByteBuf::writeDouble, ByteBuf::readDouble);
    class_9139<ByteBuf, Integer> field_49675 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);
    class_9139<ByteBuf, String> field_48554 = method_56360(32767);
    class_9139<ByteBuf, Vector3f> field_48558 = class_9139.method_56437((buf, v) -> {
        buf.writeFloat(v.x());
        buf.writeFloat(v.y());
        buf.writeFloat(v.z());
    }, buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()));

    // A UTF-8 string prefixed by its byte length as a var-int, at most maxLength characters.
    static class_9139<ByteBuf, String> method_56360(int maxLength) {
        return class_9139.method_56437((buf, s) -> class_2540.writeString(buf, s, maxLength), buf -> class_2540.readString(buf, maxLength));
    }

    static <B extends ByteBuf, V, C extends Collection<V>> class_9139<B, C> method_56376(IntFunction<C> factory, class_9139<? super B, V> elementCodec) {
        return method_56377(factory, elementCodec, Integer.MAX_VALUE);
    }

    // A var-int count followed by each element.
    static <B extends ByteBuf, V, C extends Collection<V>> class_9139<B, C> method_56377(IntFunction<C> factory, class_9139<? super B, V> elementCodec, int maxSize) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                int size = class_2540.readVarInt(buf);
                if (size < 0 || size > maxSize) {
                    // The game throws Netty's DecoderException for a count over the limit and does
                    // not test for negatives; this stub throws IllegalStateException for both.
                    throw new IllegalStateException(size + " elements exceeded max size of: " + maxSize);
                }
                C collection = factory.apply(Math.min(size, 65536));
                for (int i = 0; i < size; i++) collection.add(elementCodec.decode(buf));
                return collection;
            }

            @Override
            public void encode(B buf, C value) {
                if (value.size() > maxSize) {
                    // The game throws Netty's EncoderException here.
                    throw new IllegalStateException(value.size() + " elements exceeded max size of: " + maxSize);
                }
                class_2540.writeVarInt(buf, value.size());
                for (V element : value) elementCodec.encode(buf, element);
            }
        };
    }

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> method_56376(ArrayList::new, codec);
    }
}
