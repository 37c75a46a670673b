// Stand-in for Minecraft's registry/DynamicRegistryManager: finds a world's registries by their keys.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public interface class_5455 extends class_7225.class_7874 {
    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    Stream<class_2378<?>> streamAllRegistries();

    @Override
    default <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey) {
        return this.<T>method_33310(registryKey).map(class_2378::method_46771);
    }

    // A manager over the given registries.
    static class_5455 of(Collection<? extends class_2378<?>> registries) {
        return new Impl(registries);
    }

    // A manager over the static registries of class_7923 plus the given (data-driven) ones, e.g. damage types.
    static class_5455 withStaticRegistries(class_2378<?>... dynamicRegistries) {
        List<class_2378<?>> all = new java.util.ArrayList<>(class_7923.ALL);
        all.addAll(List.of(dynamicRegistries));
        return new Impl(all);
    }

    // Plain implementation: a map from registry key to registry.
    final class Impl implements class_5455 {
        private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

        public Impl(Collection<? extends class_2378<?>> registries) {
            for (class_2378<?> registry : registries) {
                this.registries.put(registry.method_30517(), registry);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
            return Optional.ofNullable((class_2378<E>) this.registries.get(key));
        }

        @Override
        public Stream<class_2378<?>> streamAllRegistries() {
            return this.registries.values().stream();
        }
    }
}
