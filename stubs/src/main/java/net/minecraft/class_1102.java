// Stand-in for Minecraft's AbstractSoundInstance: the common sound fields (volume, pitch, repeat...).
package net.minecraft;

/**
 * Unlike Minecraft's AbstractSoundInstance, this keeps no pitch or position, and getSound returns
 * the event itself.
 */
public abstract class class_1102 implements class_1113 {
    protected final class_3414 field_38799;
    protected final class_3419 field_5447;
    protected final class_5819 field_38800;
    protected float field_5442 = 1.0f;
    protected boolean field_5446;
    protected int field_5451;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.field_38799 = sound;
        this.field_5447 = category;
        this.field_38800 = random;
    }

    @Override
    public class_3414 getSound() {
        return field_38799;
    }

    @Override
    public class_3419 method_4774() {
        return field_5447;
    }

    @Override
    public boolean method_4786() {
        return field_5446;
    }

    @Override
    public float method_4781() {
        return field_5442;
    }

}
