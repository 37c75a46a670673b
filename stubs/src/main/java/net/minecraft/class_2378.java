// Stand-in for Minecraft's registry/Registry: a registry of values by identifier, key and raw id.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends class_2359<T> {
    class_5321<? extends class_2378<T>> method_30517();

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    T method_29107(class_5321<T> key);

    boolean method_10250(class_2960 id);

    Set<class_2960> method_10235();

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    default class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return this.method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.method_30517() + ": " + key));
    }

    class_7225.class_7226<T> method_46771();

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // Only simple registries are accepted; the game accepts any mutable registry.
        if (!(registry instanceof class_2370<V> simple)) {
            throw new IllegalStateException("Registry " + registry.method_30517() + " cannot be added to");
        }
        simple.add(key, entry);
        return entry;
    }
}
