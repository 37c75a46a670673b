// Stand-in for Minecraft's client/render/entity/LivingEntityRenderer: poses and draws the model with the entity texture.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    /** The feature renderers, drawn after the model in its pose. */
    protected final java.util.List<class_3887<T, M>> field_4738 = new java.util.ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    /** addFeature */
    protected final boolean method_4046(class_3887<T, M> feature) {
        return this.field_4738.add(feature);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // The game interpolates these angles with tickDelta, takes limb swing from the entity and
        // picks the overlay from hurt or death state; this stub uses current values, zero limbs
        // and a fixed overlay.
        float bodyYaw = entity.field_6283;
        float headYaw = entity.field_6241 - bodyYaw;
        float pitch = entity.method_36455();
        matrices.method_22907(new org.joml.Quaternionf().rotationY((float) Math.toRadians(180.0f - bodyYaw)));
        matrices.method_22905(-1.0f, -1.0f, 1.0f);
        matrices.method_46416(0.0f, -1.501f, 0.0f);
        this.field_4737.method_2819(entity, 0.0f, 0.0f, entity.field_6012 + tickDelta, headYaw, pitch);
        class_2960 texture = this.method_3931(entity);
        if (texture != null) {
            class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(texture));
            this.field_4737.method_60879(matrices, buffer, light, class_4608.field_21444, -1);
        }
        if (!entity.method_7325()) {
            for (class_3887<T, M> feature : this.field_4738) {
                class_287.beginDraw("feature " + feature.getClass().getSimpleName());
                feature.method_4199(matrices, vertexConsumers, light, entity, 0.0f, 0.0f, tickDelta, entity.field_6012 + tickDelta, headYaw, pitch);
                class_287.endDraw();
            }
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected boolean method_3921(T entity) {
        return this.method_4055(entity);
    }

    /** hasLabel for living entities: the targeted entity, unless it is the camera entity. */
    protected boolean method_4055(T entity) {
        return entity != class_310.method_1551().method_1560() && super.method_3921(entity);
    }
}
