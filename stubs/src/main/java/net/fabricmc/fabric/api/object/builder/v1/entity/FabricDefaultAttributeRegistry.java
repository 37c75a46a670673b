// Stand-in for Fabric API's FabricDefaultAttributeRegistry: default attribute containers for modded living entity types.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

/**
 * Keeps the default attributes registered per entity type. The host's DefaultAttributeRegistry
 * ({@code class_5135.method_26873}) should answer from {@link #get} for types it has no vanilla
 * entry for. Registering a type again replaces its container.
 */
public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> CONTAINERS = new ConcurrentHashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    /** Builds the container from {@code builder} and records it as the type's defaults. */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(builder, "builder");
        CONTAINERS.put(type, builder.method_26866());
    }

    /** Host lookup (not part of the Fabric API surface): the registered defaults, or null. */
    public static class_5132 get(class_1299<?> type) {
        return CONTAINERS.get(type);
    }
}
