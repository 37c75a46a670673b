// Stand-in for Minecraft's client/render/VertexConsumerProvider: hands out a vertex consumer per render layer.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    static class_4598 method_22991(class_287 fallback) {
        return new class_4598(fallback);
    }

    /** VertexConsumerProvider.Immediate: one buffer per layer, drawn (flushed) on demand. */
    class class_4598 implements class_4597 {
        protected final class_287 field_20952;
        private final Map<class_1921, class_287> pending = new LinkedHashMap<>();
        private int drawnLayers;

        public class_4598(class_287 fallback) {
            this.field_20952 = fallback;
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            class_287.requested(layer);
            // Requesting a buffer never draws here; Minecraft's Immediate draws a pending layer
            // whose vertices cannot be shared, and the current fallback-buffer layer when another
            // layer needs that buffer.
            return pending.computeIfAbsent(layer, l -> {
                class_287 buffer = new class_287(l.method_23033(), l.method_23031());
                buffer.layer = l;
                return buffer;
            });
        }

        public void method_22994(class_1921 layer) {
            class_287 builder = pending.remove(layer);
            if (builder != null) {
                class_9801 built = builder.method_60794();
                if (built != null) {
                    class_286.method_43433(built);
                }
                drawnLayers++;
            }
        }

        public void method_22993() {
            for (class_1921 layer : new java.util.ArrayList<>(pending.keySet())) {
                method_22994(layer);
            }
        }

        /** Number of layers flushed so far (for a host to inspect). */
        public int drawnLayers() {
            return drawnLayers;
        }
    }
}
