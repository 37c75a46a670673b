// Stand-in for Minecraft's client/render/entity/EntityRendererFactory: builds an entity renderer from a context.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** EntityRendererFactory.Context */
    class class_5618 {
        private final class_898 renderDispatcher;
        private final class_918 itemRenderer;
        private final class_776 blockRenderManager;
        private final class_759 heldItemRenderer;
        private final class_3300 resourceManager;
        private final class_327 textRenderer;
        private final Map<class_5601, class_630> parts = new HashMap<>();

        public class_5618(class_898 renderDispatcher, class_918 itemRenderer, class_776 blockRenderManager,
                          class_759 heldItemRenderer, class_3300 resourceManager, class_327 textRenderer) {
            this.renderDispatcher = renderDispatcher;
            this.itemRenderer = itemRenderer;
            this.blockRenderManager = blockRenderManager;
            this.heldItemRenderer = heldItemRenderer;
            this.resourceManager = resourceManager;
            this.textRenderer = textRenderer;
        }

        public class_898 method_32166() {
            return renderDispatcher;
        }

        public class_327 method_32171() {
            return textRenderer;
        }

        /** getPart: the root part for a model layer (one per layer). */
        public class_630 method_32167(class_5601 layer) {
            // Any layer gets an empty, childless part, made on first request and reused after
            // that, where Minecraft's model loader throws for a layer with no model.
            return parts.computeIfAbsent(layer, l -> new class_630(l.toString(), Map.of()));
        }
    }
}
