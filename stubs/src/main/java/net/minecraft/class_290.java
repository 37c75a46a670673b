// Stand-in for Minecraft's client/render/VertexFormats: the vertex layouts used by the mod.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293("position_color", 16);
    public static final class_293 field_1575 = new class_293("position_texture_color", 24);
    public static final class_293 field_1580 = new class_293("position_color_texture_overlay_light_normal", 36);
    public static final class_293 field_29337 = new class_293("lines", 20);
}
