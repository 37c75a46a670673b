// Stand-in for Minecraft's client/render/BufferRenderer: "draws" built buffers by counting them, and describes them into the renderer's current pass record.
package net.minecraft;

import java.util.List;
import java.util.Locale;
import com.mojang.blaze3d.systems.RenderSystem;

public class class_286 {
    private static int drawCalls;
    private static int verticesDrawn;
    private static List<String> pass;

    /** Where the following draws are described (the renderer sets it around a pass); null records nothing. */
    public static void record(List<String> into) {
        pass = into;
    }

    /**
     * Counts and describes the buffer instead of uploading it and drawing with the current shader.
     */
    public static void method_43433(class_9801 buffer) {
        drawCalls++;
        verticesDrawn += buffer.vertexCount();
        if (pass != null) {
            pass.add(describe(buffer));
        }
        buffer.close();
    }

    /** The shader, its texture, the first vertex colour, the shader colour and blend when set, and the vertex count. */
    private static String describe(class_9801 buffer) {
        class_5944 shader = RenderSystem.getShader();
        String name = shader == null ? "no shader" : shader.method_35787();
        StringBuilder line = new StringBuilder(name);
        if (name.contains("tex")) {
            line.append(' ').append(RenderSystem.getShaderTexture(0));
        }
        line.append(String.format(Locale.ROOT, " color #%08X", buffer.firstColor()));
        float[] c = RenderSystem.getShaderColor();
        if (c[0] != 1f || c[1] != 1f || c[2] != 1f || c[3] != 1f) {
            line.append(String.format(Locale.ROOT, " shader color %.2f %.2f %.2f %.2f", c[0], c[1], c[2], c[3]));
        }
        if (RenderSystem.isBlendEnabled()) {
            line.append(" blend ").append(RenderSystem.getBlendSrcColor()).append('*').append(RenderSystem.getBlendDstColor());
        }
        return line.append(' ').append(buffer.vertexCount()).append(" vertices").toString();
    }

    public static int drawCalls() {
        return drawCalls;
    }

    public static int verticesDrawn() {
        return verticesDrawn;
    }
}
