// Stand-in for Minecraft's network/packet/s2c/play/PlaySoundS2CPacket: a sound to play at a position on the client.
package net.minecraft;

public class class_2767 implements class_2596<class_2602> {
    private final class_6880<class_3414> sound;
    private final class_3419 category;
    /**
     * The coordinates are kept exactly as given, while Minecraft's packet stores each one as an
     * int of eight times its value, so its getters return it cut to eighths of a block.
     */
    private final double x;
    private final double y;
    private final double z;
    private final float volume;
    private final float pitch;
    private final long seed;

    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) {
        this.sound = sound;
        this.category = category;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
        this.seed = seed;
    }

    public class_6880<class_3414> method_11894() { return sound; }

    public class_3419 method_11888() { return category; }

    public double method_11890() { return x; }

    public double method_11889() { return y; }

    public double method_11893() { return z; }

    public float method_11891() { return volume; }

    public float method_11892() { return pitch; }

    @Override
    public void method_11054(class_2602 listener) { listener.method_11146(this); }
}
