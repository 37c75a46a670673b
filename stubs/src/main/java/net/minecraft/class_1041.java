// Stand-in for Minecraft's Window: framebuffer size and GUI scale (no native window here).
package net.minecraft;

public class class_1041 {
    private int framebufferWidth;
    private int framebufferHeight;
    /**
     * Stays 1.0 in this stub, unlike Minecraft's Window, which sets it from the GUI scale.
     */
    private double scaleFactor = 1.0;

    public class_1041(int framebufferWidth, int framebufferHeight) {
        this.framebufferWidth = framebufferWidth;
        this.framebufferHeight = framebufferHeight;
    }

    public int method_4489() {
        return framebufferWidth;
    }

    public int method_4506() {
        return framebufferHeight;
    }

    public int method_4486() {
        int w = (int) (framebufferWidth / scaleFactor);
        return framebufferWidth / scaleFactor > w ? w + 1 : w;
    }

    public int method_4502() {
        int h = (int) (framebufferHeight / scaleFactor);
        return framebufferHeight / scaleFactor > h ? h + 1 : h;
    }
}
