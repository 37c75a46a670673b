// Stand-in for Minecraft's state/property/Property: a named block state property with a fixed set of values.
package net.minecraft;

import java.util.Collection;

/**
 * Properties are equal only by identity here; the game's compare by name and type.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** getName */
    public String method_11899() {
        return name;
    }

    /** getValues, in their fixed order (the first one is the default). */
    public abstract Collection<T> method_11898();

    /** name: the value as written in a saved state. */
    public abstract String method_11901(T value);

    @Override
    public String toString() {
        return "Property{name=" + name + ", type=" + type.getSimpleName() + ", values=" + method_11898() + "}";
    }
}
