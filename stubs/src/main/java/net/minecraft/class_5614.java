// Stand-in for Minecraft's client/render/block/entity/BlockEntityRendererFactory: builds a renderer from a context.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** BlockEntityRendererFactory.Context */
    class class_5615 {
        private final class_824 renderDispatcher;
        private final class_776 renderManager;
        private final class_918 itemRenderer;
        private final class_898 entityRenderDispatcher;
        private final class_327 textRenderer;

        public class_5615(class_824 renderDispatcher, class_776 renderManager, class_918 itemRenderer,
                          class_898 entityRenderDispatcher, class_327 textRenderer) {
            this.renderDispatcher = renderDispatcher;
            this.renderManager = renderManager;
            this.itemRenderer = itemRenderer;
            this.entityRenderDispatcher = entityRenderDispatcher;
            this.textRenderer = textRenderer;
        }

        /**
         * Only two getters here, while Minecraft's context also exposes the block render manager,
         * entity render dispatcher and text renderer.
         */
        public class_824 method_32139() {
            return renderDispatcher;
        }

        public class_918 method_43335() {
            return itemRenderer;
        }

    }
}
