// Stand-in for Minecraft's network/packet/s2c/play/EntityStatusS2CPacket: a status byte for an entity (3: it died).
package net.minecraft;

public record class_2663(int entityId, byte status) implements class_2596<class_2602> {
    @Override
    public void method_11054(class_2602 listener) { listener.method_11148(this); }
}
