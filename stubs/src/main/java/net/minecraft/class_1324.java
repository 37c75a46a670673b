// Stand-in for Minecraft's entity/attribute/EntityAttributeInstance: base value plus modifiers by id, giving a clamped value.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;
    private boolean changed;

    public class_1324(class_6880<class_1320> attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.comp_349().method_6169();
    }

    /**
     * Minecraft ignores an unchanged base value; here even an equal value counts as a change.
     */
    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
        this.changed = true;
    }

    public Collection<class_1322> method_6195() { return Collections.unmodifiableCollection(modifiers.values()); }

    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        changed = true;
    }

    public void method_6202(class_1322 modifier) { changed |= modifiers.remove(modifier.comp_2447()) != null; }

    /** Whether the base value or the modifiers changed since the last call: the host sends the change to the client. */
    public boolean takeChanged() {
        boolean was = changed;
        changed = false;
        return was;
    }

    /** The client's side of the attribute update: the server's base value and modifiers replace its own. */
    public void copyFrom(class_1324 other) {
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }

    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6328) {
                base += m.comp_2449();
            }
        }
        double value = base;
        for (class_1322 m : modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6330) {
                value += base * m.comp_2449();
            }
        }
        for (class_1322 m : modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6331) {
                value *= 1.0 + m.comp_2449();
            }
        }
        return attribute.comp_349().method_6165(value);
    }
}
