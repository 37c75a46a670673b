// Stand-in for Minecraft's client/gl/Framebuffer: a render target with a size and a bound flag.
package net.minecraft;

public class class_276 {
    private static class_276 bound;
    public int field_1482;
    public int field_1481;
    public int field_1480;
    public int field_1477;

    public class_276(int width, int height) {
        method_1234(width, height, false);
    }

    public void method_1234(int width, int height, boolean getError) {
        this.field_1480 = width;
        this.field_1477 = height;
        this.field_1482 = width;
        this.field_1481 = height;
    }

    public void method_1235(boolean setViewport) {
        // Only marks this target bound; the game binds the GL framebuffer and, when asked, sets
        // the viewport.
        bound = this;
    }
}
