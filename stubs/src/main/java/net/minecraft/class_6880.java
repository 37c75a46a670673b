// Stand-in for Minecraft's registry/entry/RegistryEntry: a value, either bare (Direct) or registered under a key (Reference).
package net.minecraft;

import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) {
        return new Direct<>(value);
    }

    // An entry holding a value that is not registered anywhere.
    record Direct<T>(T comp_349) implements class_6880<T> {
    }

    // Stand-in for RegistryEntry.Reference: a registered value with its key and the tags it is in.
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private T value;
        /**
         * Stays empty here, unlike the game, where tag loading fills it.
         */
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

        @Override
        public String toString() { return "Reference{" + this.key + "=" + this.value + "}"; }
    }
}
