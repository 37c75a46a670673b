// Stand-in for Minecraft's state/StateManager: builds every combination of an owner's property values once.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;

    private class_2689(O owner, Map<String, class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        // The properties keep the order they were added in here, while Minecraft's state manager
        // keeps them sorted by name.
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> byEntries = new HashMap<>();
        List<S> built = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            state.siblings = byEntries;
            byEntries.put(state.method_11656(), state);
            built.add(state);
        }
        this.states = Collections.unmodifiableList(built);
    }

    /** getStates */
    public List<S> method_11662() {
        return states;
    }

    /** getDefaultState: every property at its first value. */
    public S method_11664() {
        return states.get(0);
    }

    /** Factory: makes one state of the owner from its property values. */
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> property : props) {
                // This stub checks only for duplicates and for the value count, while Minecraft's
                // builder also rejects property and value names that are not lowercase letters,
                // digits or underscores.
                if (properties.containsKey(property.method_11899())) throw new IllegalArgumentException("Duplicate property " + property.method_11899() + " for " + owner);
                if (property.method_11898().size() <= 1) throw new IllegalArgumentException("Property " + property.method_11899() + " needs at least two values");
                properties.put(property.method_11899(), property);
            }
            return this;
        }

        /** build */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            // This stub ignores defaultStateGetter, while Minecraft's build uses it for the
            // states' codec.
            return new class_2689<>(owner, properties, factory);
        }
    }
}
