// Stand-in for Minecraft's client/gl/PostEffectProcessor: a post chain with uniforms, size and a pass count.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_279 implements AutoCloseable {
    private final class_276 mainTarget;
    private final class_2960 id;
    /** Each render of any post chain since the host last cleared it: the chain's id and its uniforms. */
    public static final List<String> RENDERED = new ArrayList<>();
    /** Each post chain built or closed since the host last cleared it: "built <id>" or "closed <id>". */
    public static final List<String> BUILT_AND_CLOSED = new ArrayList<>();
    private final Map<String, Float> uniforms = new TreeMap<>();
    private int width;
    private int height;
    private float time;
    private boolean closed;

    public class_279(class_1060 textureManager, class_3300 resourceManager, class_276 framebuffer, class_2960 id)
            throws java.io.IOException {
        this.mainTarget = framebuffer;
        this.id = id;
        this.width = framebuffer.field_1482;
        this.height = framebuffer.field_1481;
        BUILT_AND_CLOSED.add("built " + id);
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
        RENDERED.add(id + " " + uniforms);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public void close() {
        if (!closed) {
            BUILT_AND_CLOSED.add("closed " + id);
        }
        closed = true;
    }
}
