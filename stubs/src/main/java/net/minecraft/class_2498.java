// Stand-in for Minecraft's sound/BlockSoundGroup: the sounds a block makes (break, step, place, hit, fall).
package net.minecraft;

public class class_2498 {
    /** WOOD */
    public static final class_2498 field_11547 = vanilla("wood");
    /** STONE */
    public static final class_2498 field_11544 = vanilla("stone");
    /** GLASS */
    public static final class_2498 field_11537 = vanilla("glass");

    public final float field_11540;
    public final float field_11539;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.field_11540 = volume;
        this.field_11539 = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 vanilla(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String action) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", "block." + name + "." + action));
    }

}
