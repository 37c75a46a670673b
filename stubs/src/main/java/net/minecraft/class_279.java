// Stand-in for Minecraft's client/gl/PostEffectProcessor: a post chain read from its file, with uniforms and size.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class class_279 implements AutoCloseable {
    private final class_276 mainTarget;
    private final class_2960 id;
    /** Each render of any post chain since the host last cleared it: the chain's id and its uniforms. */
    public static final List<String> RENDERED = new ArrayList<>();
    /** Each post chain built or closed since the host last cleared it: "built <id>" or "closed <id>". */
    public static final List<String> BUILT_AND_CLOSED = new ArrayList<>();
    private final Map<String, Float> uniforms = new TreeMap<>();
    /** The uniforms the programs of the chain's passes declare. */
    private final Set<String> declared = new HashSet<>();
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
        // Each pass names its program "namespace:name", read from shaders/program/<name>.json.
        for (JsonElement pass : read(resourceManager, id).getAsJsonArray("passes")) {
            class_2960 program = class_2960.method_60654(pass.getAsJsonObject().get("name").getAsString());
            class_2960 file = class_2960.method_60655(program.method_12836(), "shaders/program/" + program.method_12832() + ".json");
            for (JsonElement uniform : read(resourceManager, file).getAsJsonArray("uniforms")) {
                declared.add(uniform.getAsJsonObject().get("name").getAsString());
            }
        }
        BUILT_AND_CLOSED.add("built " + id);
    }

    private static JsonObject read(class_3300 resourceManager, class_2960 file) throws IOException {
        try (Reader reader = resourceManager.openAsReader(file)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * Only stores the size; the game also resizes the chain's targets and its projection.
     */
    public void method_1259(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** setUniforms: a uniform no pass's program declares is not set. */
    public void method_57799(String name, float value) {
        if (declared.contains(name)) {
            uniforms.put(name, value);
        }
    }

    public void method_1258(float tickDelta) {
        if (closed) {
            throw new IllegalStateException("Post chain " + id + " is closed");
        }
        time += tickDelta;
        // Records the render instead of drawing: no pass runs and the main target is left as it
        // was.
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
