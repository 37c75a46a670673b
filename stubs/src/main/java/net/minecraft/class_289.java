// Stand-in for Minecraft's client/render/Tessellator: the shared entry point for immediate-mode buffers.
package net.minecraft;

public class class_289 {
    private static class_289 instance;

    public static class_289 method_1348() {
        if (instance == null) {
            instance = new class_289();
        }
        return instance;
    }

    public class_287 method_60827(class_293.class_5596 drawMode, class_293 format) {
        return new class_287(drawMode, format);
    }
}
