// Stand-in for Minecraft's network/listener/ServerPlayPacketListener: what the server does with play packets from a client.
package net.minecraft;

public interface class_2792 {
    void method_12066(class_2846 packet);
}
