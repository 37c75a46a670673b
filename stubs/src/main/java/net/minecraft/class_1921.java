// Stand-in for Minecraft's client/render/RenderLayer: a named draw state (format, mode, optional texture).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {
    private static final Map<String, class_1921> CACHE = new HashMap<>();
    private static final class_1921 SOLID = new class_1921("solid", null, class_290.field_1580, class_293.class_5596.field_27382);
    private static final class_1921 CUTOUT = new class_1921("cutout", null, class_290.field_1580, class_293.class_5596.field_27382);
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null, class_290.field_1580, class_293.class_5596.field_27382);
    private static final class_1921 LINES = new class_1921("lines", null, class_290.field_29337, class_293.class_5596.field_27377);
    private static final class_1921 DEBUG_FILLED_BOX = new class_1921("debug_filled_box", null, class_290.field_1576, class_293.class_5596.field_27382);

    private final String name;
    private final class_2960 texture;
    private final class_293 format;
    private final class_293.class_5596 drawMode;

    protected class_1921(String name, class_2960 texture, class_293 format, class_293.class_5596 drawMode) {
        this.name = name;
        this.texture = texture;
        this.format = format;
        this.drawMode = drawMode;
    }

    private static class_1921 textured(String name, class_2960 texture) {
        return CACHE.computeIfAbsent(name + ":" + texture,
                k -> new class_1921(name, texture, class_290.field_1580, class_293.class_5596.field_27382));
    }

    public static class_1921 method_23577() {
        return SOLID;
    }

    public static class_1921 method_23581() {
        return CUTOUT;
    }

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    public static class_1921 method_23594() {
        return LINES;
    }

    public static class_1921 method_49047() {
        return DEBUG_FILLED_BOX;
    }

    public static class_1921 method_23578(class_2960 texture) {
        return textured("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_23689(class_2960 texture) {
        return textured("entity_translucent_cull", texture);
    }

    public class_293 method_23031() {
        return format;
    }

    public class_293.class_5596 method_23033() {
        return drawMode;
    }

    public String name() {
        return name;
    }

    public class_2960 texture() {
        return texture;
    }

    @Override
    public String toString() {
        return "RenderLayer[" + name + (texture != null ? ", " + texture : "") + "]";
    }
}
