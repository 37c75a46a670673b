// Stand-in for Minecraft's client/render/item/ItemRenderer: resolves item models and writes them as flat sprite quads.
package net.minecraft;

public class class_918 {
    private final class_1060 textureManager;
    private final class_1092 bakedModelManager;
    /** Items drawn so far with their display mode (for a host to inspect). */
    public final java.util.List<String> rendered = new java.util.ArrayList<>();
    /** The display modes' names, as the game writes them. */
    private static final String[] MODES = {"none", "thirdperson_lefthand", "thirdperson_righthand", "firstperson_lefthand",
            "firstperson_righthand", "head", "gui", "ground", "fixed"};

    public class_918(class_1060 textureManager, class_1092 bakedModelManager) {
        this.textureManager = textureManager;
        this.bakedModelManager = bakedModelManager;
    }

    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        if (stack.method_7960()) {
            return bakedModelManager.method_4744();
        }
        // The game also applies the model's overrides using world, entity and seed; this stub
        // ignores them.
        return bakedModelManager.modelFor(class_7923.field_41178.method_10221(stack.method_7909()), "item");
    }

    public void method_23177(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int light, int overlay, int seed) {
        if (stack.method_7960()) {
            return;
        }
        class_1087 model = method_4019(stack, world, entity, seed);
        class_287.beginDraw("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " " + MODES[mode.ordinal()]);
        try {
            method_23179(stack, mode, leftHanded, matrices, vertexConsumers, light, overlay, model);
        } finally {
            class_287.endDraw();
        }
    }

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        method_23177(null, stack, mode, false, matrices, vertexConsumers, world, light, overlay, seed);
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
                             class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        if (stack.method_7960()) {
            return;
        }
        matrices.method_22903();
        // The game applies the model's transform for mode and hand and draws its quads; this stub
        // ignores both and writes one flat sprite quad.
        matrices.method_46416(-0.5f, -0.5f, -0.5f);
        class_1058 sprite = model.method_4711();
        class_4588 buffer = vertexConsumers.getBuffer(class_1921.method_23578(sprite.method_45852()));
        class_4587.class_4665 entry = matrices.method_23760();
        float[][] corners = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        for (float[] c : corners) {
            buffer.method_56824(entry, c[0], c[1], 0.5f).method_39415(-1)
                    .method_22913(sprite.method_4580(c[0]), sprite.method_4570(1.0f - c[1]))
                    .method_22922(overlay).method_60803(light).method_60831(entry, 0.0f, 0.0f, 1.0f);
        }
        matrices.method_22909();
        rendered.add(mode + " " + class_7923.field_41178.method_10221(stack.method_7909()));
    }
}
