// Stand-in for Minecraft's state/State: an owner plus one value per property; states of one owner are shared instances.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    /** All states of the same owner, keyed by their entries; set by the state manager. */
    Map<Map<class_2769<?>, Comparable<?>>, S> siblings;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** get: the value of the property; throws when this state has no such property. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        return (T) value;
    }

    /** with: the state of the same owner that differs only in this property's value. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> current = entries.get(property);
        if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        if (current.equals(value)) return (S) this;
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
        Map<class_2769<?>, Comparable<?>> wanted = new LinkedHashMap<>(entries);
        wanted.put(property, value);
        S other = siblings == null ? null : siblings.get(wanted);
        if (other == null) throw new IllegalStateException("No state " + wanted + " for " + field_24739);
        return other;
    }

    /** contains */
    public <T extends Comparable<T>> boolean method_28498(class_2769<T> property) {
        return entries.containsKey(property);
    }

    /** getEntries: property to value, in the order the properties were added. */
    public Map<class_2769<?>, Comparable<?>> method_11656() {
        return entries;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        String text = String.valueOf(field_24739);
        if (entries.isEmpty()) return text;
        return text + entries.entrySet().stream()
                .map(e -> ((class_2769) e.getKey()).method_11899() + "=" + ((class_2769) e.getKey()).method_11901(e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
