// Stand-in for Minecraft's network/packet/c2s/play/PlayerActionC2SPacket: a player action (dig, drop, swap hands) at a block.
package net.minecraft;

public class class_2846 implements class_2596<class_2792> {
    private final class_2846.class_2847 action;
    private final class_2338 pos;
    private final class_2350 direction;
    private final int sequence;

    public class_2846(class_2846.class_2847 action, class_2338 pos, class_2350 direction, int sequence) {
        this.action = action;
        this.pos = pos;
        this.direction = direction;
        this.sequence = sequence;
    }

    public class_2846(class_2846.class_2847 action, class_2338 pos, class_2350 direction) {
        this(action, pos, direction, 0);
    }

    /**
     * This stub has no getters for direction and sequence, unlike Minecraft's packet.
     */
    public class_2846.class_2847 method_12363() { return action; }

    public class_2338 method_12362() { return pos; }

    @Override
    public void method_11054(class_2792 listener) { listener.method_12066(this); }

    public enum class_2847 {
        field_12968,
        field_12971,
        field_12973,
        field_12970,
        field_12975,
        field_12974,
        field_12969;
    }
}
