// Stand-in for Minecraft's registry/entry/RegistryEntry: a value, either bare (Direct) or registered under a key (Reference).
package net.minecraft;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    boolean method_40220(class_6862<T> tag);

    default boolean method_40225(class_5321<T> key) {
        return this.method_40230().map(key::equals).orElse(false);
    }

    default boolean method_40226(class_2960 id) {
        return this.method_40230().map(k -> k.method_29177().equals(id)).orElse(false);
    }

    default boolean method_40227() {
        return true;
    }

    static <T> class_6880<T> method_40223(T value) {
        return new Direct<>(value);
    }

    // An entry holding a value that is not registered anywhere.
    record Direct<T>(T comp_349) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.empty(); }

        @Override
        public boolean method_40220(class_6862<T> tag) { return false; }
    }

    // Stand-in for RegistryEntry.Reference: a registered value with its key and the tags it is in.
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private T value;
        private Set<class_6862<T>> tags = Set.of();

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> method_40237() { return this.key; }

        @Override
        public T comp_349() {
            if (this.value == null) throw new IllegalStateException("Trying to access unbound value '" + this.key + "'");
            return this.value;
        }

        public void method_45918(T value) { this.value = value; }

        public void method_40233(Collection<class_6862<T>> tags) { this.tags = Set.copyOf(tags); }

        public Set<class_6862<T>> method_40228() { return this.tags; }

        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.of(this.key); }

        @Override
        public boolean method_40220(class_6862<T> tag) { return this.tags.contains(tag); }

        @Override
        public boolean method_40227() { return this.value != null; }

        @Override
        public String toString() { return "Reference{" + this.key + "=" + this.value + "}"; }
    }
}
