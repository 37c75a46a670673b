// Stand-in for Minecraft's entity/data/DataTracker: an entity's synced values by TrackedData, with dirty flags.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps an entity's synced values by id and hands out the changed ones once; ids come from a
 * counter per entity class.
 */
public class class_2945 {
    private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();

    private final Object trackedEntity;
    private final Map<Integer, Entry<?>> entries;
    private boolean dirty;

    private class_2945(Object trackedEntity, Map<Integer, Entry<?>> entries) {
        this.trackedEntity = trackedEntity;
        this.entries = entries;
    }

    /** Ids count up along the class hierarchy, so a subclass's data never clashes with its parents'. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        int id;
        if (CLASS_TO_LAST_ID.containsKey(entityClass)) {
            id = CLASS_TO_LAST_ID.get(entityClass) + 1;
        } else {
            int parentLast = -1;
            for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (CLASS_TO_LAST_ID.containsKey(c)) {
                    parentLast = CLASS_TO_LAST_ID.get(c);
                    break;
                }
            }
            id = parentLast + 1;
        }
        if (id > 254) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        }
        CLASS_TO_LAST_ID.put(entityClass, id);
        return handler.method_12717(id);
    }

    @SuppressWarnings("unchecked")
    private <T> Entry<T> getEntry(class_2940<T> key) {
        Entry<T> entry = (Entry<T>) entries.get(key.comp_1999());
        if (entry == null) {
            throw new IllegalArgumentException("Unregistered tracked data " + key.comp_1999() + " on " + trackedEntity.getClass().getName());
        }
        return entry;
    }

    public boolean containsKey(class_2940<?> key) {
        return entries.containsKey(key.comp_1999());
    }

    public <T> T method_12789(class_2940<T> key) {
        return this.getEntry(key).value;
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        this.method_49743(key, value, false);
    }

    public <T> void method_49743(class_2940<T> key, T value, boolean force) {
        Entry<T> entry = this.getEntry(key);
        // A change here does not call the tracked entity's data-set hook, as Minecraft's does.
        if (force || !java.util.Objects.equals(entry.value, value)) {
            entry.value = key.comp_2000().method_12714(value);
            entry.dirty = true;
            this.dirty = true;
        }
    }

    /** Values changed since the last call, as (id, value) pairs, clearing their dirty flags. */
    public List<Map.Entry<Integer, Object>> method_12781() {
        List<Map.Entry<Integer, Object>> changed = new ArrayList<>();
        // With nothing dirty this gives an empty list, where Minecraft gives null.
        if (dirty) {
            for (Entry<?> entry : entries.values()) {
                if (entry.dirty) {
                    entry.dirty = false;
                    changed.add(Map.entry(entry.data.comp_1999(), entry.value));
                }
            }
            dirty = false;
        }
        return changed;
    }

    /** Sets the given (id, value) pairs, as the client does with a tracker update packet (host hook). */
    @SuppressWarnings("unchecked")
    public void applyChanges(List<Map.Entry<Integer, Object>> changes) {
        for (Map.Entry<Integer, Object> change : changes) {
            Entry<Object> entry = (Entry<Object>) entries.get(change.getKey());
            if (entry != null) {
                entry.value = change.getValue();
            }
        }
    }

    private static final class Entry<T> {
        final class_2940<T> data;
        T value;
        boolean dirty;

        Entry(class_2940<T> data, T value) {
            this.data = data;
            this.value = value;
        }
    }

    public static class class_9222 {
        private final Object entity;
        private final Map<Integer, Entry<?>> entries = new LinkedHashMap<>();

        public class_9222(Object entity) {
            this.entity = entity;
        }

        public <T> class_2945.class_9222 method_56912(class_2940<T> key, T value) {
            int id = key.comp_1999();
            if (entries.containsKey(id)) {
                throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            }
            entries.put(id, new Entry<>(key, value));
            return this;
        }

        public class_2945 method_56911() {
            // Unlike Minecraft, building does not check that each id up to the class's last one
            // was added.
            return new class_2945(entity, entries);
        }
    }
}
