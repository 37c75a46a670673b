// Stand-in for Minecraft's client/render/RenderLayers: which render layer a block draws in.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4696 {
    /** Block to chunk layer; blocks not listed are solid. Fabric's BlockRenderLayerMap writes here. */
    public static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();
    private static final class_2960 BLOCK_ATLAS = class_2960.method_60655("minecraft", "textures/atlas/blocks.png");

    public static class_1921 method_23679(class_2680 state) {
        return BLOCKS.getOrDefault(state.method_26204(), class_1921.method_23577());
    }

    public static class_1921 method_23683(class_2680 state, boolean direct) {
        // Ignores direct, which Minecraft uses for translucent blocks.
        class_1921 layer = method_23679(state);
        if (layer == class_1921.method_23583()) {
            return class_1921.method_23689(BLOCK_ATLAS);
        }
        return class_1921.method_23578(BLOCK_ATLAS);
    }
}
