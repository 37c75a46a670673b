// Stand-in for Minecraft's network/packet/s2c/play/UpdateSelectedSlotS2CPacket: tells the client which hotbar slot to select.
package net.minecraft;

public class class_2735 implements class_2596<class_2602> {
    private final int slot;

    public class_2735(int slot) {
        this.slot = slot;
    }

    public int method_11803() { return slot; }

    @Override
    public void method_11054(class_2602 listener) { listener.method_11079(this); }
}
