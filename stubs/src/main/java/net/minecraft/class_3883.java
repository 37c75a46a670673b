// Stand-in for Minecraft's FeatureRendererContext: gives feature renderers the model and texture.
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    /**
     * This stub has no getModel, while Minecraft's context also hands out the model.
     */
    class_2960 method_3931(T entity);
}
