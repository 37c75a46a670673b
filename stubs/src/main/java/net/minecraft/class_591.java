// Stand-in for Minecraft's client/render/entity/model/PlayerEntityModel: the player model (slim or wide arms).
package net.minecraft;

public class class_591<T extends class_1309> extends class_583<T> {
    private final class_630 root;
    private final boolean thinArms;
    public float headYaw;
    public float headPitch;

    public class_591(class_630 root, boolean thinArms) {
        this.root = root;
        this.thinArms = thinArms;
    }

    public boolean thinArms() {
        return thinArms;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        this.headYaw = headYaw;
        this.headPitch = headPitch;
        // Turns the whole root by the head angles, where Minecraft poses the head and limbs
        // separately.
        this.root.field_3675 = headYaw * ((float) Math.PI / 180.0f);
        this.root.field_3654 = headPitch * ((float) Math.PI / 180.0f);
    }

    @Override
    public void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        root.method_22698(matrices, vertices, light, overlay);
    }
}
