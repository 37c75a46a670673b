// Stand-in for Minecraft's client/render/BufferBuilderStorage: owns the entity vertex consumer provider.
package net.minecraft;

public class class_4599 {
    private final class_4597.class_4598 entityVertexConsumers =
            class_4597.method_22991(new class_287(class_293.class_5596.field_27382, class_290.field_1580));

    public class_4597.class_4598 method_23000() {
        return entityVertexConsumers;
    }
}
