// Stand-in for Minecraft's client/render/entity/feature/TridentRiptideFeatureRenderer: the spinning riptide cones.
package net.minecraft;

public class class_998<T extends class_1309> extends class_3887<T, class_591<T>> {
    public static final class_2960 field_4898 = class_2960.method_60655("minecraft", "textures/entity/trident_riptide.png");
    private final class_630 field_4900;
    /** Number of times the effect was drawn (for a host to inspect). */
    public int drawn;
    /** Whether the last render call got past its start (a cancelled call does not). */
    private boolean entered;

    public class_998(class_3883<T, class_591<T>> context, class_630 riptidePart) {
        super(context);
        this.field_4900 = riptidePart;
    }

    /** FeatureRenderer.render, handed on to the living-entity form (the bridge javac makes); notes a call that did not run. */
    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle,
                            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        this.entered = false;
        this.method_4203(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
        if (!this.entered) {
            class_287.beginDraw("render cancelled");
            class_287.endDraw();
        }
    }

    public void method_4203(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle,
                            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        this.entered = true;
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
