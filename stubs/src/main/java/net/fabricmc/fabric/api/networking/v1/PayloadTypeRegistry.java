// Stand-in for Fabric API's PayloadTypeRegistry: the id -> packet codec table for each play direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * One registry per direction. The mod registers each payload id with its codec; the host's
 * connection looks the codec up with {@link #get} to encode outgoing payloads (by
 * {@code payload.method_56479()}) and to decode incoming ones. For an incoming packet the host
 * reads the identifier and looks up {@code new class_8710.class_9154<>(identifier)}: ids are
 * records, so equal identifiers give equal keys.
 */
public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("play C2S");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("play S2C");

    private final String name;
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new LinkedHashMap<>();

    private PayloadTypeRegistry(String name) {
        this.name = name;
    }

    /** Payloads the client sends to the server. */
    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    /** Payloads the server sends to the client. */
    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /** Registers the codec for an id; an id can be registered only once per direction. */
    public synchronized <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(codec, "codec");
        if (codecs.containsKey(id)) {
            throw new IllegalArgumentException("Payload " + id + " is already registered for " + name);
        }
        codecs.put(id, codec);
    }

    /** The codec registered for this id, or null if none is. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends class_8710> class_9139<? super B, T> get(class_8710.class_9154<T> id) {
        return (class_9139<? super B, T>) codecs.get(id);
    }

    public synchronized boolean contains(class_8710.class_9154<?> id) {
        return codecs.containsKey(id);
    }

    /** All registered ids, in registration order. */
    public synchronized Set<class_8710.class_9154<?>> ids() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(codecs.keySet()));
    }

    @Override
    public String toString() {
        return "PayloadTypeRegistry[" + name + "]";
    }
}
