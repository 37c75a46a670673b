// Stand-in for Minecraft's server/network/ServerCommonNetworkHandler: sends packets to the client through the host connection.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_8609 {
    protected final net.minecraft.server.MinecraftServer field_45012;
    private final Consumer<class_2596<?>> connection;

    /** The connection is whatever carries packets to this client (the host passes a sink). */
    protected class_8609(net.minecraft.server.MinecraftServer server, Consumer<class_2596<?>> connection) {
        this.field_45012 = server;
        this.connection = connection;
    }

    public void method_14364(class_2596<?> packet) {
        if (packet != null && connection != null) {
            connection.accept(packet);
        }
    }
}
