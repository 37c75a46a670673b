// Stand-in for Minecraft's registry/Registry: a registry of values by identifier, key and raw id.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface class_2378<T> extends class_2359<T> {
    class_5321<? extends class_2378<T>> method_30517();

    class_2960 method_10221(T value);

    Optional<class_5321<T>> method_29113(T value);

    T method_10223(class_2960 id);

    T method_29107(class_5321<T> key);

    default Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(this.method_10223(id));
    }

    boolean method_10250(class_2960 id);

    Set<class_2960> method_10235();

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    default class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return this.method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.method_30517() + ": " + key));
    }

    // The registered entry for the value, or a bare entry when the value is not registered here.
    class_6880<T> method_47983(T value);

    class_7225.class_7226<T> method_46771();

    default Stream<T> method_10220() {
        return StreamSupport.stream(this.spliterator(), false);
    }

    static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
        return method_10230(registry, class_2960.method_60654(id), entry);
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        if (!(registry instanceof class_2370<V> simple)) {
            throw new IllegalStateException("Registry " + registry.method_30517() + " cannot be added to");
        }
        simple.add(key, entry);
        return entry;
    }
}
