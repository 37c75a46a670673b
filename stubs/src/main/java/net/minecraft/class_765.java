// Stand-in for Minecraft's client/render/LightmapTextureManager: packs block and sky light into one int.
package net.minecraft;

public class class_765 {
    public static final int field_32767 = method_23687(15, 15);
    private float flicker;
    private boolean dirty;

    public static int method_23687(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int method_24186(int light) {
        return (light & 0xFFFF) >> 4;
    }

    public static int method_24187(int light) {
        return (light >> 20) & 0xF;
    }

    public void method_3314() {
        this.flicker += (float) ((Math.random() - Math.random()) * Math.random() * Math.random() * 0.1);
        this.flicker *= 0.9f;
        this.dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
