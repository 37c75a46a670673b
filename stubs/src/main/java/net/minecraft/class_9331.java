// Stand-in for Minecraft's component/ComponentType: a typed key for item data, with its codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    private final Codec<T> codec;
    private final class_9139<? super class_9129, T> packetCodec;

    private class_9331(Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
        this.codec = codec;
        this.packetCodec = packetCodec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id == null ? "<unregistered component type>" : id.toString();
    }

    // Stand-in for ComponentType.Builder.
    public static class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            if (this.packetCodec == null && this.codec == null) {
                throw new NullPointerException("Missing packet codec for component type");
            }
            // With no packet codec, the game derives one from the codec; this stub keeps it null.
            return new class_9331<>(this.codec, this.packetCodec);
        }
    }
}
