// Stand-in for Minecraft's network/codec/PacketEncoder: writes a value to a buffer.
package net.minecraft;

@FunctionalInterface
public interface class_9142<O, T> {
    void encode(O buf, T value);
}
