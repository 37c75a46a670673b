// Stand-in for Fabric API's EntityRendererRegistry: entity type -> renderer factory table for the host's render dispatcher.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/**
 * The host's entity render dispatcher builds a renderer for each registered type with
 * {@link #get}. Registering a type again replaces its factory.
 */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {
    }

    public static synchronized <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(Objects.requireNonNull(type, "type"), Objects.requireNonNull(factory, "factory"));
        // As Fabric's implementation does, the factory goes on to the game's own renderer table (EntityRenderers).
        net.minecraft.class_898.registerFactory(type, factory);
    }

    /** Host lookup (not part of the Fabric API surface): the factory for a type, or null. */
    @SuppressWarnings("unchecked")
    public static synchronized <E extends class_1297> class_5617<E> get(class_1299<E> type) {
        return (class_5617<E>) FACTORIES.get(type);
    }

    /** Host lookup: every registration, in registration order. */
    public static synchronized Map<class_1299<?>, class_5617<?>> entries() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
    }
}
