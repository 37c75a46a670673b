// Stand-in for Minecraft's client/render/block/BlockRenderManager: block models and the block model renderer.
package net.minecraft;

public class class_776 {
    private final class_1092 bakedModelManager;
    private final class_778 blockModelRenderer = new class_778();

    public class_776(class_1092 bakedModelManager) {
        this.bakedModelManager = bakedModelManager;
    }

    /**
     * The model depends only on the block, not on the state's properties.
     */
    public class_1087 method_3349(class_2680 state) {
        return bakedModelManager.modelFor(class_7923.field_41175.method_10221(state.method_26204()), "block");
    }

    public class_778 method_3350() {
        return blockModelRenderer;
    }
}
