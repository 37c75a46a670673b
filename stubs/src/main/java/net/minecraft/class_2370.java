// Stand-in for Minecraft's registry/SimpleRegistry: the working registry (id, key and raw id maps).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final List<class_6880.class_6883<T>> rawIdToEntry = new ArrayList<>();
    private final Map<T, Integer> entryToRawId = new IdentityHashMap<>();
    private final Map<class_2960, class_6880.class_6883<T>> idToEntry = new LinkedHashMap<>();
    private final Map<class_5321<T>, class_6880.class_6883<T>> keyToEntry = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> valueToEntry = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    // Registers the value under the key with the next raw id; a key or value may be added only once.
    public class_6880.class_6883<T> add(class_5321<T> key, T value) {
        // Unlike the game's registry, this stub has no freeze check and takes no entry info, so
        // values can still be added after the point where the game would refuse them.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        if (this.keyToEntry.containsKey(key)) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        }
        if (this.valueToEntry.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(key, value);
        int rawId = this.rawIdToEntry.size();
        this.rawIdToEntry.add(entry);
        this.entryToRawId.put(value, rawId);
        this.idToEntry.put(key.method_29177(), entry);
        this.keyToEntry.put(key, entry);
        this.valueToEntry.put(value, entry);
        return entry;
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() { return this.key; }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = this.valueToEntry.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = id == null ? null : this.idToEntry.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public T method_29107(class_5321<T> key) {
        class_6880.class_6883<T> entry = key == null ? null : this.keyToEntry.get(key);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public boolean method_10250(class_2960 id) { return this.idToEntry.containsKey(id); }

    @Override
    public Set<class_2960> method_10235() { return Collections.unmodifiableSet(this.idToEntry.keySet()); }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(this.keyToEntry.get(key));
    }

    @Override
    public class_7225.class_7226<T> method_46771() {
        class_2370<T> self = this;
        return new class_7225.class_7226<>() {
            @Override
            public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return self.method_40264(key); }
        };
    }

    @Override
    public int method_10206(T value) {
        Integer id = value == null ? null : this.entryToRawId.get(value);
        return id == null ? -1 : id;
    }

    @Override
    public T method_10200(int index) {
        return index >= 0 && index < this.rawIdToEntry.size() ? this.rawIdToEntry.get(index).comp_349() : null;
    }

    @Override
    public Iterator<T> iterator() {
        return this.rawIdToEntry.stream().map(class_6880.class_6883::comp_349).iterator();
    }

    /**
     * The game prints the registry's lifecycle in these brackets; this stub prints the number of
     * entries instead.
     */
    @Override
    public String toString() { return "Registry[" + this.key + " (" + this.rawIdToEntry.size() + ")]"; }
}
