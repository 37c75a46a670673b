// Stand-in for Minecraft's network/packet/s2c/play/OpenScreenS2CPacket: the server opened a menu; the client shows its screen.
package net.minecraft;

public class class_3944 implements class_2596<class_2602> {
    private final int syncId;
    private final class_3917<?> type;
    private final class_2561 name;

    public class_3944(int syncId, class_3917<?> type, class_2561 name) {
        this.syncId = syncId;
        this.type = type;
        this.name = name;
    }

    public int syncId() { return syncId; }

    public class_3917<?> type() { return type; }

    public class_2561 name() { return name; }

    @Override
    public void method_11054(class_2602 listener) { listener.method_17587(this); }
}
