// Stand-in for Fabric API's BlockRenderLayerMap: puts a block's render layer into the host's block -> layer table.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Objects;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_4696;

/**
 * As Fabric's implementation does, the layer goes into the game's own table ({@code RenderLayers}),
 * where the host reads it. Putting a block again replaces its layer.
 */
public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private BlockRenderLayerMap() {
    }

    public synchronized void putBlock(class_2248 block, class_1921 renderLayer) {
        // Null throws NullPointerException here; Fabric throws IllegalArgumentException.
        class_4696.BLOCKS.put(Objects.requireNonNull(block, "block"), Objects.requireNonNull(renderLayer, "renderLayer"));
    }
}
