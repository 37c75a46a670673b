// Stand-in for Minecraft's EntityModel: poses from entity state, then renders.
package net.minecraft;

public abstract class class_583<T extends class_1297> {
    public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress,
                                     float headYaw, float headPitch);

    public abstract void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);
}
