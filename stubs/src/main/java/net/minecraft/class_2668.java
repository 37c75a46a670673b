// Stand-in for Minecraft's network/packet/s2c/play/GameStateChangeS2CPacket: a game state change reason with a value.
package net.minecraft;

/**
 * Only two of the game's reason constants exist in this stub, while Minecraft's class declares one
 * for each reason.
 */
public class class_2668 implements class_2596<class_2602> {
    public static final class_2668.class_5402 field_25648 = new class_2668.class_5402(3);
    public static final class_2668.class_5402 field_25651 = new class_2668.class_5402(6);

    private final class_2668.class_5402 reason;
    private final float value;

    public class_2668(class_2668.class_5402 reason, float value) {
        this.reason = reason;
        this.value = value;
    }

    public class_2668.class_5402 method_11491() { return reason; }

    public float method_11492() { return value; }

    @Override
    public void method_11054(class_2602 listener) { listener.method_11085(this); }

    public static class class_5402 {
        private final int id;

        public class_5402(int id) {
            this.id = id;
        }

        public int id() { return id; }
    }
}
