// Stand-in for Minecraft's item/Item: settings (max count, default components), use and use-on-block hooks.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final Map<class_9331<?>, Object> defaultComponents;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.defaultComponents = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
    }

    @Override
    public class_1792 method_8389() { return this; }

    public int method_7882() { return maxCount; }

    /** The components every new stack of this item starts with. */
    public Map<class_9331<?>, Object> defaultComponents() { return defaultComponents; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public String method_7876() {
        class_2960 id = class_7923.field_41178 == null ? null : class_7923.field_41178.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_7848() { return class_2561.method_43471(this.method_7876()); }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178 == null ? null : class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        private int maxCount = 64;
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793() {
        }

        public class_1792.class_1793 method_7889(int maxCount) {
            // A plain field here; the real item keeps this as a max stack size component.
            this.maxCount = maxCount;
            return this;
        }

        public <T> class_1792.class_1793 method_57349(class_9331<T> type, T value) {
            if (value == null) {
                components.remove(type);
            } else {
                components.put(type, value);
            }
            return this;
        }
    }
}
