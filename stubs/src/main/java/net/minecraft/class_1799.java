// Stand-in for Minecraft's item/ItemStack: an item, a count and a map of data components, saved to NBT.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799();

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    private class_1799() {
        this.item = null;
        this.count = 0;
        this.components = new LinkedHashMap<>();
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, item.method_8389().defaultComponents());
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(components);
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return this.method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return this.method_7909() == item;
    }

    public int method_7947() { return this.method_7960() ? 0 : count; }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) { this.method_7939(this.count + amount); }

    public void method_7934(int amount) { this.method_7933(-amount); }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_7337())) {
            this.method_7934(amount);
        }
    }

    /**
     * The limit comes from the item, so a max-stack-size component set on this stack is ignored,
     * whereas Minecraft reads it from the stack's own components.
     */
    public int method_7914() { return this.method_7960() ? 64 : item.method_7882(); }

    public class_1799 method_7972() {
        return this.method_7960() ? field_8037 : new class_1799(item, count, components);
    }

    public class_1799 method_46651(int count) {
        if (this.method_7960()) {
            return field_8037;
        }
        class_1799 copy = this.method_7972();
        copy.method_7939(count);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, this.method_7947());
        class_1799 split = this.method_46651(taken);
        this.method_7934(taken);
        return split;
    }

    // ---- components ----

    public Map<class_9331<?>, Object> components() { return Collections.unmodifiableMap(components); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        Object value = components.get(type);
        return value != null ? (T) value : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || Objects.equals(a.components, b.components));
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    // ---- NBT ----

    /** Writes "id", "count" and the simple-valued components into the given compound. */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2487 prefix) {
        if (this.method_7960()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        class_2960 id = class_7923.field_41178.method_10221(item);
        prefix.method_10582("id", String.valueOf(id));
        prefix.method_10569("count", count);
        class_2487 encoded = new class_2487();
        // Every component is written, defaults included, and any whose value is not an int, long,
        // boolean or string is dropped; Minecraft writes only the changes from the item's
        // defaults, each through its own codec.
        for (Map.Entry<class_9331<?>, Object> entry : components.entrySet()) {
            class_2960 typeId = class_7923.field_49658.method_10221(entry.getKey());
            class_2487 value = encodeValue(entry.getValue());
            if (typeId != null && value != null) {
                encoded.method_10566(typeId.toString(), value);
            }
        }
        prefix.method_10566("components", encoded);
        return prefix;
    }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        return this.method_57376(registries, new class_2487());
    }

    public class_2520 method_57375(class_7225.class_7874 registries) {
        return this.method_7960() ? new class_2487() : this.method_57358(registries);
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        if (nbt == null || !nbt.method_10545("id")) {
            return field_8037;
        }
        String id = nbt.method_10558("id");
        class_1792 item = null;
        for (class_1792 candidate : class_7923.field_41178) {
            if (id.equals(String.valueOf(class_7923.field_41178.method_10221(candidate)))) {
                item = candidate;
                break;
            }
        }
        if (item == null || item == class_1802.field_8162) {
            return field_8037;
        }
        // Any stored count is taken as it is, while Minecraft's codec accepts only counts from 1
        // to 99 and otherwise gives an empty stack.
        int count = nbt.method_10545("count") ? nbt.method_10550("count") : 1;
        class_1799 stack = new class_1799(item, count);
        if (nbt.method_10545("components")) {
            class_2487 encoded = nbt.method_10562("components");
            for (class_9331<?> type : class_7923.field_49658) {
                class_2960 typeId = class_7923.field_49658.method_10221(type);
                if (typeId != null && encoded.method_10545(typeId.toString())) {
                    Object value = decodeValue(encoded.method_10562(typeId.toString()));
                    if (value != null) {
                        stack.components.put(type, value);
                    }
                }
            }
        }
        return stack;
    }

    private static class_2487 encodeValue(Object value) {
        class_2487 tag = new class_2487();
        if (value instanceof Integer i) {
            tag.method_10582("type", "int");
            tag.method_10569("value", i);
        } else if (value instanceof Long l) {
            tag.method_10582("type", "long");
            tag.method_10544("value", l);
        } else if (value instanceof Boolean b) {
            tag.method_10582("type", "boolean");
            tag.method_10556("value", b);
        } else if (value instanceof String s) {
            tag.method_10582("type", "string");
            tag.method_10582("value", s);
        } else {
            return null;
        }
        return tag;
    }

    private static Object decodeValue(class_2487 tag) {
        return switch (tag.method_10558("type")) {
            case "int" -> tag.method_10550("value");
            case "long" -> tag.method_10537("value");
            case "boolean" -> tag.method_10577("value");
            case "string" -> tag.method_10558("value");
            default -> null;
        };
    }

    @Override
    public String toString() {
        return this.method_7947() + " " + this.method_7909();
    }
}
