// Stand-in for Minecraft's client/gui/DrawContext: 2D drawing; records every text, item, texture and fill draw.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.joml.Vector4f;

public class class_332 {
    /** One recorded draw, at screen position (the matrix stack already applied). */
    public record Draw(String kind, String content, int x, int y, int width, int height, int color) {
        @Override
        public String toString() {
            return kind + " '" + content + "' at (" + x + ", " + y + ")"
                    + (width != 0 || height != 0 ? " size " + width + "x" + height : "")
                    + (color != 0 ? String.format(" color #%08X", color) : "");
        }
    }

    /** Every draw of every context since the host last cleared it. */
    public static final List<Draw> RECORDED = new ArrayList<>();

    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers;
    private final Deque<int[]> scissors = new ArrayDeque<>();
    public final List<Draw> draws = new ArrayList<>();

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.client = client;
        this.vertexConsumers = vertexConsumers;
    }

    public int method_51421() {
        return client.method_22683().method_4486();
    }

    public int method_51443() {
        return client.method_22683().method_4502();
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    public void method_51452() {
        vertexConsumers.method_22993();
    }

    private void record(String kind, String content, float x, float y, int width, int height, int color) {
        Vector4f p = matrices.method_23760().method_23761().transform(new Vector4f(x, y, 0.0f, 1.0f));
        Vector4f q = matrices.method_23760().method_23761().transform(new Vector4f(x + width, y + height, 0.0f, 1.0f));
        Draw draw = new Draw(kind, content, Math.round(p.x()), Math.round(p.y()),
                Math.round(q.x() - p.x()), Math.round(q.y() - p.y()), color);
        draws.add(draw);
        RECORDED.add(draw);
    }

    public void recordEntity(class_1297 entity, float x, float y, float size) {
        record("entity", String.valueOf(entity.method_5864()), x, y, 0, 0, 0);
    }

    /**
     * Only pushes the rectangle: recorded draws are never clipped by it, unlike Minecraft's
     * DrawContext, which limits rendering to the innermost scissor box.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
        scissors.push(new int[]{x1, y1, x2, y2});
    }

    public void method_44380() {
        if (scissors.isEmpty()) {
            throw new IllegalStateException("Scissor stack underflow");
        }
        scissors.pop();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", "", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color);
    }

    public void method_25292(int x1, int x2, int y, int color) {
        if (x2 < x1) {
            int t = x1;
            x1 = x2;
            x2 = t;
        }
        method_25294(x1, y, x2 + 1, y + 1, color);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        method_25293(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // The texture shader multiplies by the shader colour: recorded when it is not plain white.
        float[] c = com.mojang.blaze3d.systems.RenderSystem.getShaderColor();
        int tint = c[0] == 1f && c[1] == 1f && c[2] == 1f && c[3] == 1f ? 0
                : Math.round(c[3] * 255) << 24 | Math.round(c[0] * 255) << 16 | Math.round(c[1] * 255) << 8 | Math.round(c[2] * 255);
        record("texture", texture + " uv(" + u + ", " + v + ") region " + regionWidth + "x" + regionHeight,
                x, y, width, height, tint);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            record("item", stack.method_7947() + "x " + class_7923.field_41178.method_10221(stack.method_7909()), x, y, 16, 16, 0);
        }
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        record(shadow ? "text+shadow" : "text", text, x, y, textRenderer.method_1727(text), textRenderer.field_2000, color);
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, class_327.plain(text), x, y, color, shadow);
    }

    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, class_327.plain(text), x, y, color, shadow);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_51439(textRenderer, text, x, y, color, true);
    }

    public int method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        return method_51430(textRenderer, text, x, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String s = class_327.plain(text);
        method_51433(textRenderer, s, centerX - textRenderer.method_1727(s) / 2, y, color, true);
    }
}
