// Stand-in for Minecraft's BlockModelRenderer: writes a block model as a unit cube textured with its sprite.
package net.minecraft;

public class class_778 {
    private static final float[][][] FACES = {
            {{0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}, {0, -1, 0}},
            {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}, {0, 1, 0}},
            {{0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}, {0, 0, -1}},
            {{0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}, {0, 0, 1}},
            {{0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}, {-1, 0, 0}},
            {{1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}, {1, 0, 0}}
    };
    private static final float[][] UV = {{0, 1}, {1, 1}, {1, 0}, {0, 0}};

    public void method_3367(class_4587.class_4665 entry, class_4588 vertexConsumer, class_2680 state, class_1087 model,
                            float red, float green, float blue, int light, int overlay) {
        // The model's quads are ignored here. Every block is drawn as a unit cube with its
        // particle sprite on all six faces, unlike Minecraft.
        class_1058 sprite = model.method_4711();
        int color = 0xFF000000 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
        for (float[][] face : FACES) {
            float[] n = face[4];
            for (int i = 0; i < 4; i++) {
                float[] p = face[i];
                vertexConsumer.method_56824(entry, p[0], p[1], p[2]).method_39415(color)
                        .method_22913(sprite.method_4580(UV[i][0]), sprite.method_4570(UV[i][1]))
                        .method_22922(overlay).method_60803(light).method_60831(entry, n[0], n[1], n[2]);
            }
        }
    }
}
