// Stand-in for Minecraft's client/render/entity/feature/TridentRiptideFeatureRenderer: the spinning riptide cones.
package net.minecraft;

public class class_998<T extends class_1309> {
    public static final class_2960 field_4898 = class_2960.method_60655("minecraft", "textures/entity/trident_riptide.png");
    private final class_3883<T, ?> context;
    private final class_630 field_4900;
    /** Number of times the effect was drawn (for a host to inspect). */
    public int drawn;

    public class_998(class_3883<T, ?> context, class_630 riptidePart) {
        this.context = context;
        this.field_4900 = riptidePart;
    }

    public void method_4203(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle,
                            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        if (!entity.method_6123()) {
            return;
        }
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(field_4898));
        for (int i = 0; i < 3; i++) {
            matrices.method_22903();
            float angle = animationProgress * (float) (-(45 + i * 5));
            matrices.method_22907(new org.joml.Quaternionf().rotationY((float) Math.toRadians(angle)));
            float scale = 0.75f * i;
            matrices.method_22905(scale, scale, scale);
            matrices.method_46416(0.0f, -0.2f + 0.6f * i, 0.0f);
            this.field_4900.method_22698(matrices, buffer, light, class_4608.field_21444);
            matrices.method_22909();
        }
        drawn++;
    }
}
