// Stand-in for Minecraft's client/gl/PostEffectProcessor: a post chain with uniforms, size and a pass count.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_279 implements AutoCloseable {
    private final class_276 mainTarget;
    private final class_2960 id;
    private final Map<String, Float> uniforms = new HashMap<>();
    private int width;
    private int height;
    private int renderCount;
    private float time;
    private boolean closed;

    public class_279(class_1060 textureManager, class_3300 resourceManager, class_276 framebuffer, class_2960 id)
            throws java.io.IOException {
        this.mainTarget = framebuffer;
        this.id = id;
        this.width = framebuffer.field_1482;
        this.height = framebuffer.field_1481;
    }

    public void method_1259(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void method_57799(String name, float value) {
        uniforms.put(name, value);
    }

    public void method_1258(float tickDelta) {
        if (closed) {
            throw new IllegalStateException("Post chain " + id + " is closed");
        }
        time += tickDelta;
        renderCount++;
    }

    public String method_1260() {
        return id.toString();
    }

    public Float uniform(String name) {
        return uniforms.get(name);
    }

    public int renderCount() {
        return renderCount;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public void close() {
        closed = true;
    }
}
