// Stand-in for Minecraft's client/sound/SoundInstance: a sound to play (event, category, volume...).
package net.minecraft;

public interface class_1113 {
    class_3414 getSound();

    class_3419 method_4774();

    boolean method_4786();

    float method_4781();

    default boolean method_4785() {
        return false;
    }

    static class_5819 method_43221() {
        return class_5819.method_43049(System.nanoTime());
    }
}
