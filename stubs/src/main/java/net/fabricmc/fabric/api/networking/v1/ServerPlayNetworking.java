// Stand-in for Fabric API's ServerPlayNetworking: server-side payload receivers keyed by id, and sending to players.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.impl.networking.PayloadSink;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    private ServerPlayNetworking() {
    }

    /**
     * Registers the handler for payloads of this id sent by clients. The id must already be
     * registered in {@link PayloadTypeRegistry#playC2S()}. Returns false (and keeps the old one)
     * if a handler is already registered for the id.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(handler, "handler");
        if (!PayloadTypeRegistry.playC2S().contains(id)) {
            throw new IllegalArgumentException("Cannot register handler: no play C2S payload type registered for " + id);
        }
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Sends a payload to one player; its id must be registered in {@link PayloadTypeRegistry#playS2C()}. */
    public static void send(class_3222 player, class_8710 payload) {
        Objects.requireNonNull(player, "player");
        Objects.requireNonNull(payload, "payload");
        class_8710.class_9154<?> id = payload.method_56479();
        if (!PayloadTypeRegistry.playS2C().contains(id)) {
            throw new IllegalArgumentException("Payload " + id + " is not registered for play S2C");
        }
        PayloadSink.server().send(player, payload);
    }

    /**
     * Host entry point (not part of the Fabric API surface): the host's server calls this with a
     * payload it decoded from {@code player}'s connection. Runs the handler registered for the
     * payload's id on the calling thread and returns true, or returns false if none is registered.
     */
    @SuppressWarnings("unchecked")
    public static boolean receive(class_3222 player, MinecraftServer server, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            return false;
        }
        // Runs on the caller's thread; Fabric runs play payload handlers on the server thread.
        handler.receive(payload, new ContextImpl(player, server));
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver is told about the payload's origin. */
    public interface Context {
        /** The player whose client sent the payload. */
        class_3222 player();

        /** The server that received it. */
        MinecraftServer server();
    }

    private record ContextImpl(class_3222 player, MinecraftServer server) implements Context {
    }
}
