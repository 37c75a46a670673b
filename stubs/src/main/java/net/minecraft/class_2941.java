// Stand-in for Minecraft's entity/data/TrackedDataHandler: the kind of value a TrackedData holds.
package net.minecraft;

public interface class_2941<T> {
    /** Copies a value before it is stored; immutable values are returned as they are. */
    default T method_12714(T value) { return value; }

    default class_2940<T> method_12717(int id) { return new class_2940<>(id, this); }

    static <T> class_2941<T> of() {
        return new class_2941<>() { };
    }
}
