// Stand-in for Fabric API's ClientPlayNetworking: client-side payload receivers keyed by id, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.impl.networking.PayloadSink;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    private ClientPlayNetworking() {
    }

    /**
     * Registers the handler for payloads of this id sent by the server. The id must already be
     * registered in {@link PayloadTypeRegistry#playS2C()}. Returns false (and keeps the old one)
     * if a handler is already registered for the id.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(handler, "handler");
        if (!PayloadTypeRegistry.playS2C().contains(id)) {
            throw new IllegalArgumentException("Cannot register handler: no play S2C payload type registered for " + id);
        }
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Sends a payload to the server; its id must be registered in {@link PayloadTypeRegistry#playC2S()}. */
    public static void send(class_8710 payload) {
        Objects.requireNonNull(payload, "payload");
        class_8710.class_9154<?> id = payload.method_56479();
        if (!PayloadTypeRegistry.playC2S().contains(id)) {
            throw new IllegalArgumentException("Payload " + id + " is not registered for play C2S");
        }
        PayloadSink.client().send(payload);
    }

    /**
     * Host entry point (not part of the Fabric API surface): the host's client calls this with a
     * payload it decoded from its server connection. Runs the handler registered for the payload's
     * id on the calling thread and returns true, or returns false if none is registered.
     */
    @SuppressWarnings("unchecked")
    public static boolean receive(class_310 client, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            return false;
        }
        handler.receive(payload, new ContextImpl(client, client.field_1724));
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver gets alongside the payload. */
    public interface Context {
        class_310 client();

        /** The local player when the payload arrived (may be null before the player exists). */
        class_746 player();
    }

    private record ContextImpl(class_310 client, class_746 player) implements Context {
    }
}
