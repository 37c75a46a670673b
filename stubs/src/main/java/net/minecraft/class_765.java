// Stand-in for Minecraft's client/render/LightmapTextureManager: packs block and sky light into one int.
package net.minecraft;

public class class_765 {
    public static final int field_32767 = method_23687(15, 15);
    private float flicker;
    private boolean dirty;
    private float skyLight = 1.0F;
    private boolean flashing;

    public static int method_23687(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public void method_3314() {
        this.flicker += (float) ((Math.random() - Math.random()) * Math.random() * Math.random() * 0.1);
        this.flicker *= 0.9f;
        this.dirty = true;
    }

    /** update: the sky light factor of the lightmap from the world's sky brightness, full while lightning flashes. */
    public void method_3313(float delta) {
        // This runs even when not dirty, whereas Minecraft rebuilds the lightmap only while it is
        // dirty.
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) {
            return;
        }
        this.flashing = world.method_23789() > 0;
        this.skyLight = this.flashing ? 1.0F : world.method_23783(1.0F) * 0.95F + 0.05F;
        this.dirty = false;
    }

    /** The sky light factor the last update used. */
    public float skyLight() {
        return skyLight;
    }

    /** Whether the last update lit the sky for a lightning flash. */
    public boolean flashing() {
        return flashing;
    }
}
