// Stand-in for Fabric API's PacketSender: one connection's outgoing side, handed to connection events.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

/**
 * Implemented by the host for each connection it passes to JOIN events. The payload's type must
 * be registered in {@link PayloadTypeRegistry} for the direction the connection sends in.
 */
@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_8710 payload);
}
