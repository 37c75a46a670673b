// Stand-in for Fabric API's networking internals: the hook where outgoing payloads are handed to the host's connections.
package net.fabricmc.fabric.impl.networking;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Host contract. {@code ServerPlayNetworking.send(player, payload)} and
 * {@code ClientPlayNetworking.send(payload)} do not write anything themselves: after checking the
 * payload type is registered in PayloadTypeRegistry for that direction, they pass the payload to the
 * sink installed here. The host session implements the sinks: it encodes the payload with the codec
 * from {@code PayloadTypeRegistry.playS2C()/playC2S().get(payload.method_56479())} and writes it to
 * the matching connection (the player's connection for {@link ToPlayer}, the client's connection to
 * its server for {@link ToServer}).
 *
 * Receiving goes the other way: the host decodes the payload and calls
 * {@code ServerPlayNetworking.receive(...)} or {@code ClientPlayNetworking.receive(...)}.
 */
public final class PayloadSink {
    private static volatile ToPlayer toPlayer;
    private static volatile ToServer toServer;

    private PayloadSink() {
    }

    /** Server side: delivers a payload to one player's client. */
    @FunctionalInterface
    public interface ToPlayer {
        void send(class_3222 player, class_8710 payload);
    }

    /** Client side: delivers a payload to the server the client is connected to. */
    @FunctionalInterface
    public interface ToServer {
        void send(class_8710 payload);
    }

    /** Installed by the host server when it starts; null removes it. */
    public static void installServer(ToPlayer sink) {
        toPlayer = sink;
    }

    /** Installed by the host client when it joins a server; null (on disconnect) removes it. */
    public static void installClient(ToServer sink) {
        toServer = sink;
    }

    public static ToPlayer server() {
        ToPlayer sink = toPlayer;
        if (sink == null) {
            throw new IllegalStateException("Cannot send packets to players: no server connection sink installed");
        }
        return sink;
    }

    public static ToServer client() {
        ToServer sink = toServer;
        if (sink == null) {
            throw new IllegalStateException("Cannot send packets when not in game");
        }
        return sink;
    }
}
