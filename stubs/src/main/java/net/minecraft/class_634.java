// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's end of the play connection; sends the client's packets to the server.
package net.minecraft;

import java.util.function.Consumer;

public class class_634 {
    /**
     * Drops every packet until a connection is set; Minecraft sends through its network
     * connection.
     */
    private Consumer<class_2596<?>> connection = packet -> { };

    /** The connection the packets go through (the integrated server's in-memory channel). */
    public void setConnection(Consumer<class_2596<?>> connection) {
        this.connection = connection;
    }

    /** sendPacket */
    public void method_52787(class_2596<?> packet) {
        connection.accept(packet);
    }
}
