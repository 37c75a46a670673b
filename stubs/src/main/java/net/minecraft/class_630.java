// Stand-in for Minecraft's ModelPart: a posed part with named children (no cuboid geometry here).
package net.minecraft;

import java.util.Map;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;
    private final String name;
    private final Map<String, class_630> children;

    public class_630(String name, Map<String, class_630> children) {
        this.name = name;
        this.children = children;
    }

    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0f, field_3656 / 16.0f, field_3655 / 16.0f);
        if (field_3654 != 0.0f || field_3675 != 0.0f || field_3674 != 0.0f) {
            matrices.method_22907(new org.joml.Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    /** render: applies this part's pose and renders its children (parts here carry no cuboids). */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        if (!field_3665) {
            return;
        }
        matrices.method_22903();
        method_22703(matrices);
        for (class_630 child : children.values()) {
            child.method_22698(matrices, vertices, light, overlay);
        }
        matrices.method_22909();
    }

    @Override
    public String toString() {
        return "ModelPart[" + name + "]";
    }
}
