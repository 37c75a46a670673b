// Stand-in for Minecraft's network/listener/ClientPlayPacketListener: what the client does with the play packets the mod sends.
package net.minecraft;

public interface class_2602 {
    default void method_11079(class_2735 packet) { }

    default void method_11085(class_2668 packet) { }

    default void method_11146(class_2767 packet) { }

    default void method_11094(class_2622 packet) { }
}
