// Stand-in for Fabric API's BlockRenderLayerMap: block -> render layer table for the host's chunk renderer.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

/**
 * The host's block render layer lookup ({@code RenderLayers} in vanilla) should use
 * {@link #getBlockLayer} for blocks registered here. Putting a block again replaces its layer.
 */
public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blockLayers = new LinkedHashMap<>();

    private BlockRenderLayerMap() {
    }

    public synchronized void putBlock(class_2248 block, class_1921 renderLayer) {
        blockLayers.put(Objects.requireNonNull(block, "block"), Objects.requireNonNull(renderLayer, "renderLayer"));
    }

    /** Host lookup (not part of the Fabric API surface): the layer put for a block, or null. */
    public synchronized class_1921 getBlockLayer(class_2248 block) {
        return blockLayers.get(block);
    }

    /** Host lookup: every block put here, in order. */
    public synchronized Map<class_2248, class_1921> entries() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(blockLayers));
    }
}
