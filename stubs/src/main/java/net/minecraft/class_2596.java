// Stand-in for Minecraft's network/packet/Packet: a message for a packet listener of type T.
package net.minecraft;

public interface class_2596<T> {
    void method_11054(T listener);
}
