// Stand-in for Minecraft's state/property/DirectionProperty: a block state property holding a Direction.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class class_2753 extends class_2769<class_2350> {
    private final List<class_2350> values;

    protected class_2753(String name, List<class_2350> values) {
        super(name, class_2350.class);
        this.values = List.copyOf(values);
    }

    /** of: the directions accepted by the filter, in Direction's order. */
    public static class_2753 method_11845(String name, Predicate<class_2350> filter) {
        List<class_2350> values = new ArrayList<>();
        for (class_2350 d : class_2350.values()) {
            if (filter.test(d)) values.add(d);
        }
        return new class_2753(name, values);
    }

    @Override
    public Collection<class_2350> method_11898() {
        return values;
    }

    @Override
    public String method_11901(class_2350 value) {
        if (((Object) value) instanceof class_3542 named && named.method_15434() != null) return named.method_15434();
        return value.name().toLowerCase(Locale.ROOT);
    }
}
