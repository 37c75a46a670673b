// Stand-in for Fabric API's ParticleFactoryRegistry: particle type -> factory table for the host's particle manager.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_707;

/**
 * Mods register a factory constructor per particle type; when the host client builds its particle
 * manager it creates the sprite provider for each registered type and calls
 * {@link PendingParticleFactory#create} to get the working factory. Registering a type again
 * replaces its factory.
 */
public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new LinkedHashMap<>();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        factories.put(Objects.requireNonNull(type, "type"), Objects.requireNonNull(constructor, "constructor"));
    }

    /** Host lookup (not part of the Fabric API surface): the factory constructor for a type, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends class_2394> PendingParticleFactory<T> get(class_2396<T> type) {
        return (PendingParticleFactory<T>) factories.get(type);
    }

    /** Host lookup: every registration, in registration order. */
    public synchronized Map<class_2396<?>, PendingParticleFactory<?>> entries() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(factories));
    }

    /** Makes the particle factory once the type's sprites are available. */
    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
